package app.adapter

import android.app.Activity

/** The test screen's presenter: it keeps the screen it was made for and makes no requests. */
class TestPresenter(val activity: Activity)
