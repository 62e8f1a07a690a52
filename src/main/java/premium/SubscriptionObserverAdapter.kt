package premium

/** The subscription screen's observer: the same adapter as the premium screen's. */
typealias SubscriptionObserverAdapter<T> = PremiumObserverAdapter<T>
