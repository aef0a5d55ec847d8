// Stands in for kotlinx.coroutines.flow.Flow, as the library residue names it.
package kotlinx.coroutines.flow

typealias e_2 = Flow<*>
