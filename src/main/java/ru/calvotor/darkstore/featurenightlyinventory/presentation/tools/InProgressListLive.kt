package ru.calvotor.darkstore.featurenightlyinventory.presentation.tools

import androidx.lifecycle.LiveData

//класс меняет значение от false к true при первом добавлении в список, от true к false при удаление последнего элемента списка
class InProgressListLive : LiveData<Boolean>(false) {

    /**
     * Tokens are held in a set, so an equal token added twice counts once. The second add returns
     * false.
     */
    private val tokenList = mutableSetOf<Any>()
    private var currentState = false
    fun addToken(token: Any): Boolean {
        //флаг первого добавления - изменяем состояние в true.
        val addFlag = tokenList.isEmpty()
        //возвращаем флаг корректности добавления.
        val successfullyAdded = tokenList.add(token)

        // True is posted only on the empty to non-empty transition. Later adds, and duplicate
        // adds, post nothing.
        if(successfullyAdded && !currentState && addFlag){
            currentState = true
            postValue(true)
        }

        return successfullyAdded
    }

    fun removeToken(token: Any) {
        val successfullyRemoved = tokenList.remove(token)
        // флаг удаления последнего элемента - изменяем состояние в false.
        val removeFlag = tokenList.isEmpty()
        // False is posted only when the removed token was the last one. Removing an unknown token
        // changes nothing.
        if(successfullyRemoved && currentState && removeFlag){
            currentState = false
            postValue(false)
        }

    }
}
