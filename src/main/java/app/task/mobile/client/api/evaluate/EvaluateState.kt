package app.task.mobile.client.api.evaluate

import app.api.AvatarPresenter

/** Sends a rating (Comment) of a finished task through TaskApi.addComment; the Loader shows the outcome. */
class EvaluateState(loader: Loader) : AvatarPresenter<Loader>(loader)
