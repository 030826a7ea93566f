package app.presenter

import lib.base.mvp.BasePresenter
import base.converter.ConverterFactory
import app.base.view.BaseView
import q.j_2

/**
 * Subclasses share TaskApi as the service, and converterFactory returns a new ConverterFactory on
 * every call.
 */
abstract class BaseTaskPresenter<V : BaseView>(view: V) : BasePresenter<V, TaskApi>(view) {

    override fun apiClass(): Class<TaskApi> {
        return TaskApi::class.java
    }

    override fun converterFactory(): j_2.a {
        return ConverterFactory()
    }

}
