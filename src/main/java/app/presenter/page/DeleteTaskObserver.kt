package app.presenter.page

import net.rentarex.HttpObserver

/** The answer to removing taskId from the want-to-sign-up list: the row goes, or the error shows. */
class DeleteTaskObserver(private val presenter: WantTaskPresenter, private val taskId: String) : HttpObserver<Any>() {
    override fun onSuccess2(o: Any?) {
        presenter.view?.removeTask(taskId)
    }

    override fun onFailure(code: Int, errorMsg: String?) {
        presenter.view?.onError(code, errorMsg)
    }
}
