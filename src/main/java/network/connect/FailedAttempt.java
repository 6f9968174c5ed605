/*
 * Terminal ExchangeFinder.Result for an attempt that has already failed. It wraps the error once,
 * in the constructor, in a FoundExchange and returns that same object from both exchangeResult and
 * lastExchangeResult. Retry, connectionResult and cancel throw IllegalStateException, and
 * isCanceled always reports false.
 */
package network.connect;

public final class FailedAttempt implements ExchangeFinder.Result {

    public final ExchangeFinder.FoundExchange failedExchange;

    public FailedAttempt(Throwable error) {
        this.failedExchange = new ExchangeFinder.FoundExchange(this, null, error, 2);
    }

    @Override
    public final ExchangeFinder.Result retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final ExchangeFinder.FoundExchange exchangeResult() {
        return this.failedExchange;
    }

    @Override
    public final RealConnection connectionResult() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }

    @Override
    public final ExchangeFinder.FoundExchange lastExchangeResult() {
        return this.failedExchange;
    }
}
