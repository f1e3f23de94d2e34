// Stand-in for the privacy-sandbox topics manager that LoadContinuation calls; the app never reaches it.
package app.loader

import topics.GetTopicsRequest

abstract class TopicsManager {
    abstract val fetcher: Fetcher

    abstract class Fetcher {
        abstract fun fetch(arg: GetTopicsRequest): Any?
    }
}
