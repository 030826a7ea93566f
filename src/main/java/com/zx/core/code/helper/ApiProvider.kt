package com.zx.core.code.helper

import app.api.TaskApi
import app.helper.ViewUtils
import base.converter.ConverterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * One TaskApi service for code that has no presenter of its own (the update check, the new-user
 * data), at the server ViewUtils.getBaseUrl() names: built again when that setting has changed.
 */
object ApiProvider {
    private var baseUrl: String? = null
    private var service: TaskApi? = null

    @JvmStatic
    val api: TaskApi
        @Synchronized get() {
            val url = ViewUtils.getBaseUrl()
            if (service == null || url != baseUrl) {
                baseUrl = url
                service = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(TaskApi::class.java)
            }
            return service!!
        }
}
