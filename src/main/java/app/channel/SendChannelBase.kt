@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.channel

import java.util.ArrayList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.RESUME_TOKEN
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlin.coroutines.resumeWithException

// The Kotlin file and the Java files name these classes differently.
typealias AbstractSendChannel<E> = SendChannelBase<E>
typealias Send = PendingSend
typealias Receive<E> = ReceiveNode
typealias ChannelResult = ReceiveResult
typealias ChannelClosed = ClosedResult
typealias ReceiveAddOp = ChannelPrepareOp

interface ReceiveChannel<E>

/**
 * Marks what takeFirstReceiveOrClosed can return: a ReceiveNode or the Closed mark.
 */
interface ReceiveOrClosed<in E>

/** A received element, or a [ClosedResult], as handed back by a receive in mode 1. */
class ReceiveResult(@JvmField val value: Any?)

class ClosedResult(@JvmField val cause: Throwable?)

/**
 * The channel's queue: waiting receivers, or buffered and waiting senders, then at most one
 * [Closed] node at the tail.
 */
abstract class SendChannelBase<E>(onUndeliveredElement: ((E) -> Unit)?) {
    /**
     * Null when no handler was given.
     */
    @JvmField val onUndelivered: ((E) -> Unit)? = onUndeliveredElement

    /** The name AbstractChannel reads [onUndelivered] by. */
    val onUndeliveredElement get() = onUndelivered

    /**
     * The list is circular: queue.prevNode is the tail, and queue.nextNode is the first node.
     */
    @JvmField val queue = LockFreeLinkedListHead()

    /**
     * Null while the channel is open. Reading it also resumes receivers still queued before the
     * mark.
     */
    val closedNode: Closed<*>?
        get() = (queue.prevNode as? Closed<*>)?.also { helpClose(it) }

    abstract fun isBufferFull(): Boolean

    /** Hands [element] to the first waiting receiver, else queues it; false once closed. */
    fun offer(element: E): Boolean {
        // Retries when a taken receiver was cancelled, or when the tail changed before addNext.
        while (true) {
            val receive = takeFirstReceiveOrClosed()
            if (receive is Closed<*>) return false
            if (receive is ReceiveNode) {
                // Null means the receiver was cancelled after removal, so the next one is taken.
                receive.tryResume(element) ?: continue
                receive.completeResume(element)
                return true
            }
            val prev = queue.prevNode
            if (prev is Closed<*>) return false
            // An element is buffered only when the tail is not a waiting receiver. A failed
            // addNext means the tail moved, so the loop retries.
            if (prev !is ReceiveNode && prev.addNext(SendBuffered(element), queue)) return true
        }
    }

    /** Closes the channel; receivers waiting now are resumed as closed. False if already closed. */
    fun close(cause: Throwable?): Boolean {
        // Created once, so every retry tries to add the same node.
        val closed = Closed<E>(cause)
        while (true) {
            val prev = queue.prevNode
            // Already closed: this still finishes resuming its receivers, then reports false.
            if (prev is Closed<*>) {
                helpClose(prev)
                return false
            }
            if (prev.addNext(closed, queue)) break
        }
        helpClose(closed)
        return true
    }

    fun helpClose(closed: Closed<*>) {
        var waiters: Any? = null
        while (true) {
            // This walks back from the mark until a node is not a receiver. A false remove() means
            // another thread already took that node.
            val prev = closed.prevNode as? ReceiveNode ?: break
            if (prev.remove()) waiters = addWaiter(waiters, prev)
        }
        val list = waiters as? ArrayList<*> ?: listOfNotNull(waiters)
        // Waiters were gathered newest first, so going backwards resumes the oldest first.
        for (i in list.size - 1 downTo 0) (list[i] as ReceiveNode).resumeClosed(closed)
    }

    /** Adds [waiter] to [waiters]: null, one waiter, or an ArrayList of them. */
    fun addWaiter(waiters: Any?, waiter: Any): Any? = when (waiters) {
        // One waiter is kept bare and a second makes a list, so zero or one waiter allocates
        // nothing.
        null -> waiter
        is ArrayList<*> -> (waiters as ArrayList<Any>).apply { add(waiter) }
        else -> arrayListOf(waiters, waiter)
    }

    /**
     * Null when the queue is empty or starts with a send. Closed is returned without removal, so
     * it stays at the tail.
     */
    open fun takeFirstReceiveOrClosed(): ReceiveOrClosed<E>? {
        while (true) {
            val first = queue.nextNode as? ReceiveOrClosed<E> ?: return null
            if (first is Closed<*> || (first as LockFreeLinkedListNode).remove()) return first
        }
    }

    /**
     * Null when the queue starts with a receiver. Closed is a PendingSend, so it is returned but
     * never removed.
     */
    fun takeFirstSendOrClosed(): PendingSend? {
        while (true) {
            val first = queue.nextNode as? PendingSend ?: return null
            if (first is Closed<*> || first.remove()) return first
        }
    }
}

/** The previous node's removal is finished by [LockFreeLinkedListNode.prevNode] itself in 1.7. */
internal fun LockFreeLinkedListNode.helpRemove() {}

/**
 * Implements ReceiveOrClosed so offer can tell a waiting receiver from the Closed mark.
 */
abstract class ReceiveNode : LockFreeLinkedListNode(), ReceiveOrClosed<Any?> {
    /** Claims this receiver for [value]: a token, or null when it can no longer be resumed. */
    abstract fun tryResume(value: Any?): Any?

    abstract fun completeResume(value: Any?)

    abstract fun resumeClosed(closed: Closed<*>)

    /** What to do with [value] if the receiver is cancelled after it was handed over. */
    open fun createHandler(value: Any?): ((Throwable) -> Unit)? = null

    fun tryResumeHandler(value: Any?) = createHandler(value)
}

/** SendBuffered names the members getElement, tryResumeSend(), resumeSendClosed; the others call them so. */
abstract class PendingSend : LockFreeLinkedListNode() {
    /**
     * By default this is getElement(), which is null unless a subclass overrides it.
     */
    open val pollResult: Any? get() = getElement()

    open fun getElement(): Any? = null

    /**
     * By default otherOp is ignored.
     */
    open fun tryResumeSend(otherOp: Any?): Any? = tryResumeSend()

    open fun tryResumeSend(): Any? = null

    abstract fun completeResumeSend()

    open fun resumeClosed(closed: Closed<*>) = resumeSendClosed(closed)

    open fun resumeSendClosed(closed: Closed<*>) {}

    /** Hands the element of a send that is removed undelivered to its handler, if any. */
    open fun undeliveredElement() = resumeSelect()

    open fun resumeSelect() {}
}

/** A sender suspended until its element [value] is taken. */
open class SuspendedSend(@JvmField val value: Any?, @JvmField val continuation: tasks.CancellableTask) :
    PendingSend() {
    override val pollResult get() = value

    /**
     * The token is given only if the continuation accepts the resume. Null means it was cancelled
     * or already resumed.
     */
    override fun tryResumeSend(otherOp: Any?): Any? = continuation.tryResume(Unit, null)?.let { RESUME_TOKEN }

    override fun completeResumeSend() = continuation.completeResume(RESUME_TOKEN)

    /**
     * A null cause becomes ClosedSendChannelException.
     */
    override fun resumeClosed(closed: Closed<*>) =
        continuation.resumeWithException(closed.cause ?: ClosedSendChannelException("Channel was closed"))
}

/** The close mark at the tail of the queue; taken by receivers, it stays in place. */
class Closed<E>(@JvmField val cause: Throwable?) : PendingSend(), ReceiveOrClosed<E> {
    /**
     * The mark is itself the result, so a poller can see that the channel is closed.
     */
    override val pollResult get() = this

    /**
     * This always succeeds, and completing does nothing, so the mark stays queued for later
     * callers.
     */
    override fun tryResumeSend(otherOp: Any?): Any? = RESUME_TOKEN

    override fun completeResumeSend() {}

    override fun resumeClosed(closed: Closed<*>) {}

    /**
     * A null cause becomes ClosedReceiveChannelException.
     */
    fun receiveError(): Throwable = cause ?: ClosedReceiveChannelException("Channel was closed")
}
