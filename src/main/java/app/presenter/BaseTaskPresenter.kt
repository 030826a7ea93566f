/*
 * Binds the presenter base class to TaskApi as its API interface and to ConverterFactory as its
 * converter factory, so subclasses choose only the view type V.
 */
package app.presenter

import lib.base.mvp.BasePresenter
import app.api.TaskApi
import base.converter.ConverterFactory
import app.base.view.BaseView
import retrofit2.Converter

abstract class BaseTaskPresenter<V : BaseView>(view: V) : BasePresenter<V, TaskApi>(view) {

    override fun apiClass(): Class<TaskApi> {
        return TaskApi::class.java
    }

    override fun converterFactory(): Converter.Factory {
        // Each call builds a new factory instance.
        return ConverterFactory()
    }

}
