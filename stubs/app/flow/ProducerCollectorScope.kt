// Stands in for kotlinx.coroutines' SafeCollector (the flow { } builder's collector), as the library residue names it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.flow

typealias ProducerCollectorScope<T> = kotlinx.coroutines.flow.internal.SafeCollector<T>
