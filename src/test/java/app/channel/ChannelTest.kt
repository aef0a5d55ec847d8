/*
 * Exercises a queue-backed channel and its iterator, a state holder's subscribe lambda, and a flow
 * over store states. ListChannel reports its buffer as always empty and never full, so offered
 * elements and waiting receivers meet in the channel's queue. Coroutines start UNDISPATCHED, so
 * each runs to its suspension point before the next line.
 */
package app.channel

import app.state.Failed
import app.state.ProducerFlow
import app.state.ReadState
import app.state.StateHolder
import app.state.StateSubscribeLambda
import app.state.StoreState
import app.state.Success
import app.state.Unset
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ChannelTest {
    /** An unbounded channel: its elements wait in the queue. */
    class ListChannel : AbstractChannel<Int>(null) {
        override fun isBufferAlwaysEmpty() = true
        override fun isBufferEmpty() = true
        override fun isBufferFull() = false
    }

    /** hasNext takes a continuation last, so Kotlin calls it as a suspend function. */
    private suspend fun ChannelIterator.more() = hasNext() as Boolean

    @Test
    fun receivesBufferedElementsInOrder() = runBlocking {
        val channel = ListChannel()
        listOf(1, 2, 3).forEach { assertTrue(channel.offer(it)) }
        // List(3) calls receive three times in turn, which checks first-in, first-out order.
        assertEquals(listOf(1, 2, 3), List(3) { channel.receive() })
    }

    @Test
    fun suspendedReceiversAreResumedBySendAndClose() = runBlocking {
        val channel = ListChannel()
        val received = async(start = CoroutineStart.UNDISPATCHED) { channel.receive() }
        val iterator = ChannelIterator(channel)
        val next = async(start = CoroutineStart.UNDISPATCHED) { iterator.more() }
        assertFalse(received.isCompleted || next.isCompleted)
        // The first offer resumes the receiver with 7 and the second resumes the iterator with 8,
        // in the order they suspended.
        channel.offer(7)
        channel.offer(8)
        assertEquals(7, received.await())
        assertTrue(next.await())
        assertEquals(8, iterator.value)
        // A fresh iterator suspends with nothing queued, and close must resume it with false.
        val last = async(start = CoroutineStart.UNDISPATCHED) { ChannelIterator(channel).more() }
        assertTrue(channel.close(null))
        assertFalse(last.await())
        // After close, offer returns false instead of queuing.
        assertFalse(channel.offer(9))
    }

    @Test
    fun closeIsReportedThroughReceiveAndIterator() = runBlocking {
        val plain = ListChannel()
        plain.close(null)
        // A plain close makes receive return a ClosedResult with a null cause rather than throw.
        assertEquals(null, (plain.receive() as ClosedResult).cause)
        assertFalse(ChannelIterator(plain).more())

        val failed = ListChannel()
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { failed.receive() }
        val cause = IllegalStateException("gone")
        failed.close(cause)
        // The receiver that waited before close gets the cause, and later receives get it too.
        assertSame(cause, (waiting.await() as ClosedResult).cause)
        assertSame(cause, (failed.receive() as ClosedResult).cause)
        try {
            // Unlike receive, the iterator rethrows the close cause.
            ChannelIterator(failed).more()
            fail()
        } catch (e: IllegalStateException) {
            assertSame(cause, e)
        }
    }

    @Test
    fun stateLambdaReadsOnlyWhenTheStateCallsForIt() = runBlocking {
        var reads = 0
        val failure = java.io.IOException("disk")
        // The first read throws and every later read returns v; reads counts the calls.
        val holder = StateHolder { if (++reads == 1) throw failure else "v" }
        val lambda = StateSubscribeLambda(holder)
        assertSame(failure, runCatching { lambda(ReadState(null)) }.exceptionOrNull())
        val failed = holder.current.value
        // An Unset state triggers no read, so the count stays 1.
        lambda(ReadState(Unset))
        assertEquals(1, reads)
        // Passing the failure state twice adds only one read.
        lambda(ReadState(failed))
        lambda(ReadState(failed))
        assertEquals(2, reads)
        holder.current.value = app.state.Closed(failure)
        // A Closed state makes the lambda throw IllegalStateException.
        assertTrue(runCatching { lambda(ReadState(null)) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun producerFlowPassesSuccessAndRethrowsFailure() = runBlocking {
        val cause = java.io.IOException("read")
        val seen = mutableListOf<Any?>()
        val flow = ProducerFlow(flowOf<StoreState>(Success(1), Failed(cause)))
        // Success values are emitted until Failed, whose cause collect rethrows.
        assertSame(cause, runCatching { flow.collect { seen.add(it) } }.exceptionOrNull())
        assertEquals(listOf(1), seen)
    }
}
