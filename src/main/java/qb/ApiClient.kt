/*
 * Builds a Retrofit service that posts item requests as Gson JSON, cached for one server address
 * and rebuilt when the configured address changes.
 */
package qb

import app.model.GetItemsDataModel
import app.model.ItemsDataResponseModel
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("items")
    suspend fun getItemsData(@Body request: GetItemsDataModel): Response<ItemsDataResponseModel>
}

/**
 * The server address is the system property "mersal.server"; the service is rebuilt when it changes.
 */
object ApiClient {
    private var baseUrl: String? = null
    private lateinit var api: ApiService

    /**
     * Synchronized, so api and baseUrl are read and replaced together.
     */
    @Synchronized
    fun getApi(): ApiService {
        val url = System.getProperty("mersal.server", "https://127.0.0.1:8080/")
        if (url != baseUrl) {
            api = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
            // Set only after create succeeds, so an invalid URL throws and is tried again on the
            // next call.
            baseUrl = url
        }
        return api
    }
}
