/*
 * Extension helpers that merge or transform LiveData through a MediatorLiveData, which re-runs a
 * combining block whenever any registered source emits, and that expose mutable holders as
 * read-only LiveData. Each derived result only updates while it has an active observer, because
 * MediatorLiveData observes its sources only then.
 */
package ru.calvotor.darkstore.coreui.utils.extentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Lets a Unit-typed trigger fire with no argument; postValue hands the value to the main thread,
 * so it can be called from any thread.
 */
fun <LD : MutableLiveData<Unit>> LD.postValue() {
    postValue(Unit)
}

/**
 * when any livedata is updated, new livedata has actual values of all.
 */
fun <T, M, R> LiveData<T>.combineWith(
    liveData: LiveData<M>,
    block: (T?, M?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Each source reads the other's current value, so the block gets null for a source that has
    // not emitted yet.
    result.addSource(liveData) { result.value = block(this.value, liveData.value) }
    result.addSource(this) { result.value = block(this.value, liveData.value) }
    return result
}

/**
 * when any LiveData is updated, new liveData has both values.
 * result.value will be published only when both livedata have values.
 */
fun <T : Any?, M : Any?, R> LiveData<T?>.combineWithSafe(
    liveData: LiveData<M?>,
    block: (T, M) -> R
): LiveData<R?> {
    val result = MediatorLiveData<R?>()
    var valA: T? = null
    var valB: M? = null
    fun checkAndPost() {
        // If either cached value is null, nothing is posted and the previous result stays, so
        // updates stop until both are non-null again.
        val a = valA ?: return
        val b = valB ?: return
        // Posting is asynchronous, unlike combineWith, which sets the result synchronously.
        result.postValue(block(a, b))
    }
    result.addSource(this) {
        valA = it
        checkAndPost()
    }
    result.addSource(liveData) {
        valB = it
        checkAndPost()
    }
    return result
}

/**
 * Same as combineWith, but for three arguments
 */
fun <T, V, M, R> combine(
    liveDataT: LiveData<T>,
    liveDataV: LiveData<V>,
    liveDataM: LiveData<M>,
    block: (T?, V?, M?, R?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // The last argument is the previous result, so the block can keep or build on it; it is null
    // before the first update.
    result.addSource(liveDataT) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, result.value) }
    result.addSource(liveDataV) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, result.value) }
    result.addSource(liveDataM) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, result.value) }
    return result
}

/**
 * Same as combineWith, but for four arguments
 */
fun <T, V, M, N, R> combine(
    liveDataT: LiveData<T>,
    liveDataV: LiveData<V>,
    liveDataM: LiveData<M>,
    liveDataN: LiveData<N>,
    block: (T?, V?, M?, N?, R?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Works as the three-argument version, with the previous result passed last.
    result.addSource(liveDataT) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, liveDataN.value, result.value) }
    result.addSource(liveDataV) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, liveDataN.value, result.value) }
    result.addSource(liveDataM) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, liveDataN.value, result.value) }
    result.addSource(liveDataN) { result.value = block(liveDataT.value, liveDataV.value, liveDataM.value, liveDataN.value, result.value) }
    return result
}

/**
 * Transform the LiveData T to LiveData V by implementing block.
 */
fun <T, V> LiveData<T>.map(block: (T?) -> V): LiveData<V> {
    val result = MediatorLiveData<V>()
    // The block takes a nullable input because it reads this.value.
    result.addSource(this) { result.value = block(this.value) }
    return result
}

/**
 * This only widens the type; it returns the same instance.
 */
val <T, LD : LiveData<T>> LD.readonly: LiveData<T>
    get() = this

/**
 * Identical to readonly; the name's nullability is not reflected in the type.
 */
val <T, LD : LiveData<T>> LD.readonlyNullable: LiveData<T>
    get() = this
