/*
 * Passes an anonymous CommonRxTask, typed for File, to RxTaskScheduler.runCommon from a static
 * entry point.
 */
package com.belrilin.utils.download;

import com.lorridor.utils.rxjava.CommonRxTask;
import com.lorridor.utils.rxjava.RxTaskScheduler;

import java.io.File;

public class RxFileTasks {

    public static void executeTask(String fileName) {
        RxTaskScheduler.runCommon(new CommonRxTask<File>() {
            @Override
            public void doInBackground() {
            }

            @Override
            public void onPostExecute() {
            }
        });
    }
}
