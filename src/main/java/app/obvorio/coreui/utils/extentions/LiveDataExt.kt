/*
 * Builds derived LiveData on MediatorLiveData: each emission of any source reruns the block with
 * the current values of all sources and sets the result, and a source that has not emitted yet
 * passes null.
 */
package app.obvorio.coreui.utils.extentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines three [LiveData] objects.
 */
fun <T, V, M, R> combine(
    liveDataT: LiveData<T>,
    liveDataV: LiveData<V>,
    liveDataM: LiveData<M>,
    block: (T?, V?, M?, R?) -> R?,
): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(liveDataT) {
        // The block also receives the previous combined value, which is null before the first
        // result.
        value = block(liveDataT.value, liveDataV.value, liveDataM.value, this.value)
    }
    addSource(liveDataV) {
        value = block(liveDataT.value, liveDataV.value, liveDataM.value, this.value)
    }
    addSource(liveDataM) {
        value = block(liveDataT.value, liveDataV.value, liveDataM.value, this.value)
    }
}

/**
 * Combines with another [LiveData].
 */
fun <T, M, R> LiveData<T>.combineWith(
    liveData: LiveData<M>,
    block: (T?, M?) -> R?,
): LiveData<R> = MediatorLiveData<R>().apply {
    addSource(liveData) {
        value = block(this@combineWith.value, liveData.value)
    }
    addSource(this@combineWith) {
        value = block(this@combineWith.value, liveData.value)
    }
}

/**
 * Maps [LiveData] using a given transformation function.
 */
fun <T, V> LiveData<T>.map(block: (T?) -> V?): LiveData<V> = MediatorLiveData<V>().apply {
    // The source is observed only while the returned LiveData has an active observer, as
    // MediatorLiveData does for all its sources.
    addSource(this@map) {
        value = block(this@map.value)
    }
}
