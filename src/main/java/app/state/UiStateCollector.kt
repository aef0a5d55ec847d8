/*
 * Serves as one FlowCollector for several screens, with kind choosing the role and how target is
 * cast. Kind 0 unwraps store states for a downstream collector, so only Success values pass on.
 * Kinds 1, 2 and 3 drive ItemsOfCatActivity, MightLikeItemsActivity and NewItemsActivity, and any
 * other kind drives SearchItemsActivity with search results. Each screen branch sets the progress
 * bar, the no-data view and the list adapters for loading, empty, success and error.
 */
package app.state

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activity.tasks.MightLikeUpdateCoroutine
import app.home.SuccessState
import app.ui.adapter.MessageListAdapter
import app.home.ErrorState
import app.home.UiState
import app.home.UiResult
import app.home.SuccessResult
import app.home.ErrorResult
import com.pelridex.mersal.R
import com.pelridex.mersal.activity.ItemsOfCatActivity
import com.pelridex.mersal.activity.MightLikeItemsActivity
import com.pelridex.mersal.activity.NewItemsActivity
import com.pelridex.mersal.activity.SearchItemsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * target must match kind: a FlowCollector for 0, the matching activity for 1 to 3, a
 * SearchItemsActivity otherwise. A mismatch fails with ClassCastException on the first emit.
 */
class UiStateCollector(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    // kind 0 unwraps store states for a downstream collector, 1-3 render item lists, the rest handle search events
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                val state = value as StoreState
                // Failed and Closed end the collection by throwing their cause, so the downstream
                // collector gets an exception instead of a value. Unset is treated as an internal
                // error.
                val data = when (state) {
                    is Failed -> throw state.cause
                    is Closed -> throw state.cause
                    is Success -> state.value
                    is Unset -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
                    }
                }
                // This emit suspends until the downstream collector returns, so a slow collector
                // holds back the upstream flow.
                collector.emit(data)
            }
            1, 2, 3 -> renderState(value as UiState)
            else -> handleSearchEvent(value as UiResult)
        }
    }

    /**
     * Runs synchronously on the thread that called emit and sets views directly. Only the error
     * branches are launched on Dispatchers.Main in the activity's lifecycleScope, so showError
     * runs after renderState has returned.
     */
    fun renderState(state: UiState) {
        when (kind) {
            1 -> {
                val activity = target as ItemsOfCatActivity
                when (state) {
                    UiState.Loading -> {
                        // Clearing the adapter on Loading keeps stale items from showing under the
                        // spinner.
                        activity.getAdapter().submitList(emptyList())
                        activity.binding.progressBar.visibility = View.VISIBLE
                    }
                    UiState.Empty -> {
                        val binding = activity.binding
                        // The empty message depends on the activity's itemType: 1 picks photos,
                        // 2 messages, anything else status.
                        binding.noData.setText(
                            when (activity.itemType) {
                                1 -> R.string.no_photos_data
                                2 -> R.string.no_messages_data
                                else -> R.string.no_status_data
                            }
                        )
                        binding.progressBar.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }
                    // These states change nothing, so the views keep whatever the previous state
                    // set.
                    UiState.Loaded,
                    UiState.Refreshing,
                    UiState.Idle -> {}
                    is SuccessState -> showItems(activity.binding.progressBar, activity.binding.noData, activity.getAdapter(), activity.binding.fastscroller, state)
                    is ErrorState -> activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showError(state)
                    }
                }
            }
            2 -> {
                // This branch differs from kind 1 in two ways. It picks the empty text by
                // pendingPosition, for example 2 gives no_messages_data and 0 falls to
                // no_status_data. It hands success to MightLikeUpdateCoroutine.
                val activity = target as MightLikeItemsActivity
                when (state) {
                    UiState.Loading -> {
                        activity.getAdapter().submitList(emptyList())
                        activity.binding.progressBar.visibility = View.VISIBLE
                    }
                    UiState.Empty -> {
                        val binding = activity.binding
                        binding.noData.setText(
                            when (activity.pendingPosition) {
                                1 -> R.string.no_photos_data
                                2 -> R.string.no_messages_data
                                else -> R.string.no_status_data
                            }
                        )
                        binding.progressBar.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }
                    UiState.Loaded,
                    UiState.Refreshing,
                    UiState.Idle -> {}
                    is SuccessState -> MightLikeUpdateCoroutine(activity, state, null).invokeSuspend(Unit)
                    is ErrorState -> activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showError(state)
                    }
                }
            }
            else -> {
                // In practice only kind 3 reaches this branch. Its empty texts are the no_new
                // variants chosen by lastPosition, so 1 gives no_new_photos_data and any value but
                // 1 or 2 gives no_new_status_data.
                val activity = target as NewItemsActivity
                when (state) {
                    UiState.Loading -> {
                        activity.getAdapter().submitList(emptyList())
                        activity.binding.progressBar.visibility = View.VISIBLE
                    }
                    UiState.Empty -> {
                        val binding = activity.binding
                        binding.noData.setText(
                            when (activity.lastPosition) {
                                1 -> R.string.no_new_photos_data
                                2 -> R.string.no_new_messages_data
                                else -> R.string.no_new_status_data
                            }
                        )
                        binding.progressBar.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }
                    UiState.Loaded,
                    UiState.Refreshing,
                    UiState.Idle -> {}
                    is SuccessState -> showItems(activity.binding.progressBar, activity.binding.noData, activity.getAdapter(), activity.binding.fastscroller, state)
                    is ErrorState -> activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showError(state)
                    }
                }
            }
        }
    }

    /** A loaded list, as MightLikeUpdateCoroutine shows it: the rows, and the fast scroller only for long lists. */
    private fun showItems(progressBar: View, noData: View, adapter: MessageListAdapter, fastscroller: View, state: SuccessState) {
        // Both the spinner and the no-data text are hidden, so a list arriving after Empty
        // replaces the message.
        progressBar.visibility = View.GONE
        noData.visibility = View.GONE
        adapter.submitList(state.messages)
        // The threshold is exclusive: 200 messages keep the fast scroller hidden, and 201 show it.
        fastscroller.visibility = if (state.messages.size > 200) View.VISIBLE else View.GONE
    }

    /**
     * Unlike renderState, this is suspending because the success path waits for showResults before
     * emit returns. The empty and error paths only launch and return at once.
     */
    private suspend fun handleSearchEvent(event: UiResult) {
        val activity = target as SearchItemsActivity
        when {
            event == UiResult.Idle -> {}
            event == UiResult.Loading -> {
                // Both the trend adapter and the item adapter are emptied so no earlier
                // results remain while the new search runs.
                activity.getTrendAdapter().submitList(emptyList())
                activity.adapter.value.submitList(emptyList())
                val binding = activity.binding
                binding.progressBar.visibility = View.VISIBLE
                binding.trendTitle.visibility = View.GONE
                binding.noData.visibility = View.GONE
                // The result list stays hidden until a SuccessResult makes it visible again, and
                // Empty leaves it hidden.
                binding.itemsRecyclerView.visibility = View.GONE
            }
            event == UiResult.Empty -> {
                val binding = activity.binding
                binding.trendTitle.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
                activity.getTrendAdapter().submitList(emptyList())
                activity.adapter.value.submitList(emptyList())
                // showTrend is launched without waiting, so this emit returns before the trends
                // are shown.
                activity.lifecycleScope.launch {
                    activity.showTrend()
                }
            }
            event is SuccessResult -> {
                val binding = activity.binding
                binding.itemsRecyclerView.adapter = activity.adapter.value
                binding.itemsRecyclerView.visibility = View.VISIBLE
                binding.noData.visibility = View.GONE
                binding.trendTitle.visibility = View.VISIBLE
                // emit waits for showResults to finish on the main thread, so the next search
                // event is not handled before these results are shown.
                withContext(Dispatchers.Main) {
                    activity.showResults(event)
                }
            }
            event is ErrorResult -> activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.showFailure(event)
            }
        }
    }
}
