package com.zx.core.code.helper

import app.api.TaskApi
import app.helper.ViewUtils
import base.converter.ConverterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * One TaskApi service for code that has no presenter of its own (the update check, the new-user
 * data). It is built on first use, at the server ViewUtils.getBaseUrl() names then.
 */
object ApiProvider {

    @JvmStatic
    val api: TaskApi by lazy {
        Retrofit.Builder()
            .baseUrl(ViewUtils.getBaseUrl())
            .addConverterFactory(ConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TaskApi::class.java)
    }
}
