/*
 * Runs task objects on Android's main thread or on RxJava's IO scheduler, each through a one-shot
 * Observable. UI and IO tasks are emitted once, delayed, then observed on the target thread, where
 * their single method is called. Common tasks do their background work on IO and then report on
 * the main thread. Errors that reach a subscriber are only printed. The static subscription is
 * shared by all callers.
 */
package com.lorridor.utils.rxjava;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Task Scheduler, Implemented by RxJava
 */
public class RxTaskScheduler {

    /**
     * Overwritten by every runOnUiDelayed and runOnIoDelayed call and never set by the common
     * path, so it refers only to the latest UI or IO submission; earlier submissions cannot be
     * reached through it.
     */
    public static Subscription subscription;

    /**
     * Instantly Run UITask On UI Thread
     */
    public static <T> void runOnUi(UITask<T> task) {
        runOnUiDelayed(task, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Run Task On UI Thread Delayed
     *
     * @param delay time
     * @param unit time unit
     */
    public static <T> void runOnUiDelayed(UITask<T> task, long delay, TimeUnit unit) {
        // The delay comes before observeOn, so the wait runs off the main thread and only
        // task.run() is moved onto it. Even with zero delay, the call is delivered through the
        // main-thread scheduler.
        subscription = Observable.just(task)
                .delay(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UITask<T>>() {
                    @Override
                    public void call(UITask<T> uiTask) {
                        runTask(uiTask);
                    }

                    public void runTask(final UITask<T> task) {
                        task.run();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        printError(throwable);
                    }

                    public void printError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Run Task On Io Thread Immediately
     */
    public static <T> void runOnIo(IOTask<T> task) {
        runOnIoDelayed(task, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Run Task On Io Thread Delayed
     */
    public static <T> void runOnIoDelayed(IOTask<T> task, long delay, TimeUnit unit) {
        // Same shape as the UI path, but observeOn moves doInBackground onto an IO scheduler
        // thread.
        subscription = Observable.just(task)
                .delay(delay, unit)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<IOTask<T>>() {
                    @Override
                    public void call(IOTask<T> tiotask) {
                        runTask(tiotask);
                    }

                    public void runTask(final IOTask<T> task) {
                        task.doInBackground();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        printError(throwable);
                    }

                    public void printError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Run Common Task Immediately
     */
    public static <T> void runCommon(CommonRxTask<T> task) {
        runCommonDelayed(task, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Run Common Task Delayed
     */
    public static <T> void runCommonDelayed(CommonRxTask<T> task, long delay, TimeUnit unit) {
        // The delay applies after emission, so doInBackground starts as soon as the subscription
        // begins on IO and only onPostExecute is postponed. For example, a 2-second delay gives
        // immediate background work and a main-thread callback two seconds after that work
        // finishes.
        Observable.create(new MyOnSubscribe<CommonRxTask<T>>(task) {
            @Override
            public void call(Subscriber<? super CommonRxTask<T>> o) {
                subscribeTask(o);
            }

            public void subscribeTask(final Subscriber<? super CommonRxTask<T>> o) {
                // Reads the task from the holder rather than the outer parameter; here both are
                // the same object.
                CommonRxTask<T> task = getValue();
                task.doInBackground();
                // Emits the task itself so the main-thread action can call onPostExecute on it.
                o.onNext(getValue());
                o.onCompleted();
            }
        }).delay(delay, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonRxTask<T>>() {
                    @Override
                    public void call(CommonRxTask<T> tcommonRxTask) {
                        runTask(tcommonRxTask);
                    }

                    public void runTask(final CommonRxTask<T> task) {
                        task.onPostExecute();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        printError(throwable);
                    }

                    public void printError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }
}
