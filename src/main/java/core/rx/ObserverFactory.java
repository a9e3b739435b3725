/*
 * Adapts optional Kotlin callbacks to an RxJava observer. Every callback except onSubscribe passes
 * through deliver, which drops it once the observer is disposed. If mainThread is set, deliver
 * also moves the callback to the main thread. until links disposal to a lifecycle. dispose sets a
 * flag and disposes the upstream subscription once onSubscribe has given one.
 */
package core.rx;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.junyue.basic.app.App;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An RxJava observer built from callbacks; each callback receives the observer itself. With mainThread the
 * callbacks run on the main thread; with toastError an error is also shown as a toast.
 */
public final class ObserverFactory<T> implements Observer<T>, Disposable {

    /**
     * A single handler on the main looper serves every observer, so posted callbacks run in the
     * order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Function1<Disposable, ?> onSubscribe;
    private final Function2<ObserverFactory<T>, T, ?> onNext;
    private final Function2<ObserverFactory<T>, Throwable, ?> onError;
    private final Function1<ObserverFactory<T>, ?> onComplete;
    private final boolean toastError;
    private final boolean mainThread;
    private Disposable disposable;
    private volatile boolean disposed;

    private ObserverFactory(Function1<Disposable, ?> onSubscribe, Function2<ObserverFactory<T>, T, ?> onNext,
                            Function2<ObserverFactory<T>, Throwable, ?> onError, Function1<ObserverFactory<T>, ?> onComplete,
                            boolean toastError, boolean mainThread) {
        this.onSubscribe = onSubscribe;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.toastError = toastError;
        this.mainThread = mainThread;
    }

    public static <T> ObserverFactory<T> create(Function1<Disposable, ?> onSubscribe, Function2<ObserverFactory<T>, T, ?> onNext,
                                                Function2<ObserverFactory<T>, Throwable, ?> onError,
                                                Function1<ObserverFactory<T>, ?> onComplete, boolean toastError, boolean mainThread) {
        return new ObserverFactory<>(onSubscribe, onNext, onError, onComplete, toastError, mainThread);
    }

    /** Stops the work and its callbacks when the owner's lifecycle ends, as a page's view does. */
    public ObserverFactory<T> until(LifecycleOwner owner) {
        // A LifecycleRegistry requires addObserver on the main thread, so call until from there.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        });
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The disposable is kept before the callback runs, so a dispose from within the callback
        // reaches the upstream.
        disposable = d;
        if (onSubscribe != null) {
            onSubscribe.invoke(d);
        }
    }

    @Override
    public void onNext(T value) {
        deliver(() -> {
            if (onNext != null) {
                onNext.invoke(this, value);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        deliver(() -> {
            if (toastError) {
                // When toastError is set, the toast is shown before the onError callback runs, and
                // it shows only the exception's message.
                Toast.makeText(App.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (onError != null) {
                onError.invoke(this, e);
            }
        });
    }

    @Override
    public void onComplete() {
        deliver(() -> {
            if (onComplete != null) {
                onComplete.invoke(this);
            }
        });
    }

    @Override
    public void dispose() {
        // The flag is set first, so callbacks already posted to the main thread are skipped even
        // if no upstream disposable has arrived yet.
        disposed = true;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /** Runs the callback unless disposed meanwhile; on the main thread when asked to. */
    private void deliver(Runnable callback) {
        Runnable guarded = () -> {
            // The check runs when the callback actually runs, not when it was posted, so a dispose
            // in between still silences it.
            if (!isDisposed()) {
                callback.run();
            }
        };
        // On the main thread the callback runs at once rather than being posted.
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(guarded);
        } else {
            guarded.run();
        }
    }
}
