package com.ixbevex.coreimpl.model.interactor.mobilesettings

/**
 * The exception to be thrown when no mobile settings were found.
 */
class NoMobileSettingsException : Exception()
