/*
 * Exposes a status flow that moves to Loading and then to a result state for each trend refresh or
 * search, with the blocking work run on the IO dispatcher. The database's item flow is turned into
 * LiveData when the model is created.
 */
package app.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.model.ItemView
import com.pelridex.mersal.StatusApplication
import com.pelridex.mersal.db.ItemsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Holds the loading state of the item list and runs full-text searches over the items database.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    val status = MutableStateFlow<UiResult>(UiResult.Idle)

    val statusFlow = status

    init {
        // The DAO is assumed present: the non-null assertion throws during construction if
        // itemsDao returns null.
        val items = getApplication<StatusApplication>().database().itemsDao()?.itemsFlow()
        observeItems(items!!)
    }

    /** The favourite items, live, so the search screen can keep its favourite marks in step. */
    lateinit var itemsLiveData: LiveData<List<ItemView>>
        private set

    private fun observeItems(items: Flow<List<ItemView>>) {
        itemsLiveData = items.asLiveData()
    }

    suspend fun refreshStatus() {
        status.emit(UiResult.Loading)
        // The local status shadows the flow, so the emit below needs this.status.
        val status = withContext(Dispatchers.IO) {
            searchTrends(this@SearchViewModel)
        }
        this.status.emit(status)
    }


    suspend fun search(query: String) {
        status.emit(UiResult.Loading)
        val status: UiResult = withContext(Dispatchers.IO) {
            // Any exception from the query becomes an ErrorResult carrying its message, including
            // the one raised when the DAO or the results are null. An empty list becomes Empty.
            runCatching {
                // Quotes are stripped before the term goes into the full-text MATCH query.
                val results =
                    ItemsDatabase.database(this@SearchViewModel.getApplication<Application>().applicationContext)
                        .itemsDao()?.search(query.replace("\"", ""))
                if (results!!.isEmpty()) {
                    UiResult.Empty
                } else {
                    SuccessResult(results)
                }
            }.fold(
                onSuccess = { status ->
                    try {
                        // Logging failures are swallowed, so they cannot turn a result into an
                        // error.
                        Log.v("com.pelridex.mersal", "status is: $status")
                    } catch (e: Exception) {
                    }
                    status
                },
                onFailure = { err ->
                    ErrorResult(err.message.toString())
                }
            )
        }
        this.status.emit(status)
    }
}
