/*
 * Registers two small jobs with a PreloadScheduler, dispatches one lifecycle point, and checks
 * which jobs ran and which results were kept. Both jobs append to the shared RAN list when run, so
 * its contents give the run order. First returns a string and Second returns null. The executor
 * proxy runs every task on the calling thread, so all runs are done by the time dispatchPoint
 * returns.
 */
package com.alibaba.triver.preload.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Preload jobs run per lifecycle point in registration order, each once, and their results are kept by class. */
@RunWith(RobolectricTestRunner.class)
public class PreloadSchedulerTest {
    /**
     * Shared by both jobs and never cleared. Each preLoad call appends its job name and point.
     */
    static final List<String> RAN = new ArrayList<>();

    public static class First implements PreloadJob<String> {
        @Override
        public String preLoad(Map<String, Object> params, PreloadScheduler.PointType pointType) {
            RAN.add("first:" + pointType);
            return "first-result";
        }

        @Override
        public Class<String> getResultClazz() {
            return String.class;
        }

        @Override
        public String getJobName() {
            return "first";
        }
    }

    public static class Second implements PreloadJob<Integer> {
        @Override
        public Integer preLoad(Map<String, Object> params, PreloadScheduler.PointType pointType) {
            RAN.add("second:" + pointType);
            // A null result is expected to be dropped: afterwards there is no Integer result and
            // no job name for second.
            return null;
        }

        @Override
        public Class<Integer> getResultClazz() {
            return Integer.class;
        }

        @Override
        public String getJobName() {
            return "second";
        }
    }

    @Test
    public void jobsRunInRegistrationOrderAndKeepNonNullResults() {
        RVProxy.set(RVExecutorService.class, new RVExecutorService() {
            @Override
            public Executor getExecutor(ExecutorType type) {
                // Runs each task inline, which makes dispatch synchronous for the assertions
                // below.
                return Runnable::run;
            }
        });
        PreloadScheduler scheduler = new PreloadScheduler();
        scheduler.registerJob(PreloadScheduler.PointType.CREATE_APP, Second.class);
        scheduler.registerJob(PreloadScheduler.PointType.CREATE_APP, First.class);
        // Second is registered twice for CREATE_APP yet is expected to run once, at the place of
        // its first registration.
        scheduler.registerJob(PreloadScheduler.PointType.CREATE_APP, Second.class);
        // CLOSE_APP is never dispatched, so this registration of First does not run.
        scheduler.registerJob(PreloadScheduler.PointType.CLOSE_APP, First.class);

        scheduler.dispatchPoint(PreloadScheduler.PointType.CREATE_APP, null);
        assertEquals(Arrays.asList("second:CREATE_APP", "first:CREATE_APP"), RAN);

        // Results are read back by class under the key 7L. Under 8L nothing is found, and
        // removeResult returns the value it takes out.
        assertEquals("first-result", scheduler.getResult(7L, String.class));
        assertNull(scheduler.getResult(7L, Integer.class));
        assertEquals(Arrays.asList("first"), scheduler.getJobNames(7L));
        assertEquals("first-result", scheduler.removeResult(7L, String.class));
        assertNull(scheduler.getResult(8L, String.class));
    }
}
