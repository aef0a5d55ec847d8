/*
 * Turns either an upstream flow of store states or a suspending builder block into one Flow<Any?>,
 * and the constructor used sets kind to 0 or 1. Collecting kind 0 passes each upstream value
 * through UiStateCollector kind 0. Kind 1 runs the block on a SafeCollector bound to the
 * collecting coroutine's context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class ProducerFlow : Flow<Any?> {

    val kind: Int
    val source: Any

    constructor(source: Flow<*>) {
        kind = 0
        this.source = source
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 1
        source = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 0) {
            // Each upstream store state is unwrapped before it reaches the collector
            @Suppress("UNCHECKED_CAST")
            val flow = source as Flow<Any?>
            flow.collect(UiStateCollector(collector, 0))
        } else {
            val scope = SafeCollector(collector, currentCoroutineContext())
            try {
                @Suppress("UNCHECKED_CAST")
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                block.invoke(scope)
            } catch (e: Throwable) {
                // The intercepted continuation is released on failure as well, before rethrowing.
                scope.releaseIntercepted()
                throw e
            }
            scope.releaseIntercepted()
        }
    }
}
