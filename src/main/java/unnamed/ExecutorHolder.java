/*
 * Holds two lazily built thread pools in static fields shared by all callers, with creation
 * guarded by double-checked locking on the NetworkThreads class. Only the first creation of the H
 * pool also registers a listener with SpeedMonitor.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 两个延迟创建的线程池
 * H: 核心2, 最大6, 有界队列(8)
 * L: 核心2, 最大2, 无界队列
 */
class ExecutorHolder {
    private static volatile ThreadPoolExecutor ioExecutor;
    private static volatile ThreadPoolExecutor lowExecutor;

    /**
     * 获取线程池, 未初始化时自动初始化
     */
    static ThreadPoolExecutor getIoExecutor() {
        // The unlocked check is the fast path; volatile makes a pool assigned under the lock
        // visible to it.
        if (ioExecutor == null) {
            synchronized (NetworkThreads.class) {
                if (ioExecutor == null) {
                    // With core 2, queue 8 and max 6, a third task waits in the queue, and only
                    // when 8 already wait does a new task start a third thread; with 6 running and
                    // 8 queued, the 15th concurrent task is rejected by the default AbortPolicy.
                    ioExecutor = new ThreadPoolExecutor(2, 6, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(8), new NetworkThreads.NamedThreadFactory("AWCN Worker(H)"));
                    ioExecutor.allowCoreThreadTimeOut(true);
                    initRequestHandlers();
                }
            }
        }

        return ioExecutor;
    }


    /**
     * 获取低优先级线程池, 未初始化时自动初始化
     *
     * @return 线程池
     */
    static ThreadPoolExecutor getLowExecutor() {
        if (lowExecutor == null) {
            synchronized (NetworkThreads.class) {
                if (lowExecutor == null) {
                    // Max equals core and the deque is unbounded, so this pool never grows past 2
                    // threads and queues rather than rejects.
                    lowExecutor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new NetworkThreads.NamedThreadFactory("AWCN Worker(L)"));
                    lowExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return lowExecutor;
    }

    // 首次创建 H 线程池时注册监听
    private static void initRequestHandlers(){
        SpeedMonitor.getInstance().register(new ThreadPoolSpeedListener(),new ThirtyLimitRule());
    }
}
