// Stands in for Room's RoomDatabase, as EntityUpdateAdapter names it.
package p1;

public class g0_2 {
}
