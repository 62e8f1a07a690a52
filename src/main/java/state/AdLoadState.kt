package state

/** The state handed to gen A's banner listener (AdListenerImpl) with its container; it holds nothing. */
class AdLoadState
