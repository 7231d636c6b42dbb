package com.zaltato.lmslib.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/**
 * Runs networkCall once the LiveData is first observed: emits LOADING, then the call's result.
 */
fun <T> resultLiveData(networkCall: suspend () -> Resource<T>): LiveData<Resource<T>> =
    liveData {
        emit(Resource(Resource.Status.LOADING, null, null))
        emit(networkCall())
    }
