package app.build.config.im

/**
 * The Tencent IM SDKAppIDs: App.initTUIKit takes the release one for the release server host and
 * the test one for any other host; ConsoleActivity stores the one that goes with the host it picks.
 * Both are placeholders and must be replaced with the real SDKAppIDs.
 */
object ImAppIds {
    const val imAppIdProd = 1
    const val imAppIdTest = 2
}
