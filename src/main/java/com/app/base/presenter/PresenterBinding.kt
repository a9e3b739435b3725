package com.app.base.presenter

import app.common.inject.PresenterInjector
import app.common.ui.BaseFragment

/** The presenter of type T that the page's annotation had created. */
inline fun <reified T : Any> BaseFragment.bindPresenter(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { PresenterInjector.find(this, T::class.java) }
