/*
 * Implements the receiving side of a channel on the send side's lock-free queue, which holds
 * waiting senders, waiting receivers and a closed marker as nodes. A receive first calls
 * pollBuffered to take a waiting sender's element. Only when that returns the POLL_FAILED token
 * does it suspend in receiveInternal, which alternates between enqueueing a receiver node and
 * polling until one succeeds. Closing walks back from the closed node, removes the waiting senders
 * and resumes them with the closed marker through resumeAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.channel

import java.util.ArrayList
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import resume.Intercepts

/**
 * Abstract send/receive channel.
 */
public abstract class AbstractChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractSendChannel<E>(onUndeliveredElement), ReceiveChannel<E> {
    /**
     * Reports closed only when the first queue node is the closed marker and the buffer is also
     * empty, so buffered elements can still be received after a close. It helps finish the close
     * whenever it sees the marker.
     */
    open fun isClosed(): Boolean {
        val closed = queue.nextNode as? Closed<*>
        closed?.let { helpClose(it) }
        return closed != null && isBufferEmpty()
    }

    /**
     * closedNode must already be set when this is called, or it throws.
     */
    open fun closeInternal(wasClosed: Boolean) {
        val closed = closedNode ?: error("Cannot happen")
        var waiters: Any? = null
        // Each pass takes the node just before the closed marker, and the loop ends once that node
        // is the list head. A node that cannot be removed is helped out of the list and the pass
        // is retried, so each removed node is collected once.
        while (true) {
            val prev = closed.prevNode
            if (prev is LockFreeLinkedListHead) break
            if (!prev.remove()) {
                prev.helpRemove()
                continue
            }
            waiters = addWaiter(waiters, prev as Send)
        }
        resumeAll(waiters, closed)
    }

    final suspend fun receive(): Any? {
        val result = pollBuffered()
        if (result is Closed<*>) {
            return ChannelClosed(result.cause)
        }
        // ChannelTokens.POLL_FAILED means nothing was available, so this suspends in mode 1 and unwraps the
        // ChannelResult.
        return if (result !== ChannelTokens.POLL_FAILED) result
            else (receiveInternal(1) as ChannelResult).value
    }

    suspend fun receiveInternal(receiveMode: Int): Any? {
        // The receive node carries the undelivered-element handler when one is set. The loop
        // repeats while enqueueing fails and polling returns POLL_FAILED, because each such pair
        // means the queue changed between the two attempts.
        val cont = suspendCoroutineUninterceptedOrReturn<Any?> { uCont -> val it = Intercepts.cancellableOf(uCont.intercepted()); run suspendCancellableCoroutine@{
            val onUndeliveredElement = this.onUndeliveredElement
            val receiveElement = (if (onUndeliveredElement == null) {
                ReceiveElement(it, receiveMode)
            } else {
                ReceiveElementWithHandler(it, receiveMode, onUndeliveredElement)
            })
            while (true) {
                if (enqueueReceive(receiveElement)) {
                    // Once the node is enqueued, cancelling the coroutine removes it from the
                    // queue.
                    it.invokeOnCancellation(RemoveReceiveOnCancel(this, receiveElement))
                    return@suspendCancellableCoroutine
                }
                val result = pollBuffered()
                if (result is Closed<*>) {
                    receiveElement.resumeClosed(result)
                    return@suspendCancellableCoroutine
                }
                if (result !== ChannelTokens.POLL_FAILED) {
                    // Mode 1 hands the value back wrapped in a ChannelResult.
                    val receiveResult = if (receiveElement.receiveMode == 1) {
                        ChannelResult(result)
                    } else {
                        result
                    }
                    // enqueue failed, but pollBuffered returned some result, so this receive can be resumed immediately
                    // without enqueueing.
                    val token = receiveElement.tryResumeHandler(result)
                    it.resume(receiveResult, token)
                    return@suspendCancellableCoroutine
                }
            }
        }; it.getResult() }
        return cont
    }

    abstract fun isBufferAlwaysEmpty(): Boolean

    abstract fun isBufferEmpty(): Boolean

    final override fun takeFirstReceiveOrClosed(): ReceiveOrClosed<E>? {
        val ref = super.takeFirstReceiveOrClosed()
        if (ref != null) {
            val isClosed = ref is Closed<*>
        }
        return ref
    }

    open fun enqueueReceive(receive: Receive<E>): Boolean {
        // When the buffer can hold elements, the add is conditional on ReceiveAddOp. A result of 1
        // returns true, 2 returns false, and any other value retries with the new tail. In both
        // branches a Send at the tail means a sender is waiting, so false is returned and the
        // caller polls instead.
        if (!isBufferAlwaysEmpty()) {
            val condAdd = ReceiveAddOp(receive, this)
            while (true) {
                val prev = queue.prevNode
                if (prev is Send) return false
                when (prev.tryCondAddNext(receive, queue, condAdd)) {
                    1 -> return true
                    2 -> return false
                }
            }
        } else {
            while (true) {
                val prev = queue.prevNode
                if (prev is Send) return false
                if (prev.addNext(receive, queue)) return true
            }
        }
    }

    /**
     * Takes the first waiting sender's element, or returns the empty marker if there is none.
     */
    open fun pollBuffered(): Any? {
        // A sender whose resume fails has its element passed to the undelivered handler, and the
        // next sender is tried. POLL_FAILED comes back only once takeFirstSendOrClosed returns
        // null.
        while (true) {
            val send = takeFirstSendOrClosed() ?: return ChannelTokens.POLL_FAILED
            if (send.tryResumeSend(null) != null) {
                send.completeResumeSend()
                return send.pollResult
            }
            // The sender could not be resumed, so its element is handed to the undelivered-element handler.
            send.undeliveredElement()
        }
    }

    /**
     * Resumes each of the [waiters] with [closed], last added first.
     */
    open fun resumeAll(waiters: Any?, closed: Closed<*>) {
        when {
            waiters == null -> return
            waiters !is ArrayList<*> -> {
                (waiters as Send).resumeClosed(closed)
            }
            else -> {
                for (i in waiters.size - 1 downTo 0) {
                    (waiters[i] as Send).resumeClosed(closed)
                }
            }
        }
    }
}
