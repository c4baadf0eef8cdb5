/*
 * Turns monitoring records, grouped by dimension set, into log events and hands them to the
 * analytics dispatcher. Each commit path takes a pooled MonitorEvent and a pooled ReuseJSONArray.
 * It fills the event args with the common dimensions and then the set's own dimensions. It
 * serializes a payload of meta plus the records' dumped maps into JSON under the event type's args
 * key, and sends the event. Events, arrays and dumped records are offered back to ObjectPool
 * afterwards, so callers must not touch them after a commit.
 */
package com.alibaba.appmonitor.aggregate;

import com.alibaba.analytics.core.dispatch.AnalyticsDispatcher;
import com.alibaba.analytics.core.model.LogEvent;
import com.alibaba.analytics.core.model.LogField;
import com.alibaba.appmonitor.common.AppMonitorMeta;
import com.alibaba.appmonitor.common.CommonDimensions;
import com.alibaba.appmonitor.event.EventRecord;
import com.alibaba.appmonitor.event.EventType;
import com.alibaba.appmonitor.event.MonitorEvent;
import com.alibaba.appmonitor.model.UTDimensionValueSet;
import com.alibaba.appmonitor.pool.ObjectPool;
import com.alibaba.appmonitor.pool.ReuseJSONArray;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class AggregateEventSender {

    /**
     * Sends one event per map entry. An entry with an empty record list or no event id is skipped,
     * and only its dimension set is returned to the pool; the map itself is left unchanged. For
     * records with modules "a" and "b" and monitor points "p" and "q", ARG1 becomes "a,b" and ARG2
     * becomes "p,q".
     */
    public static void commitAggregated(Map<UTDimensionValueSet, List<EventRecord>> eventRecords){
        Iterator<Entry<UTDimensionValueSet, List<EventRecord>>> iterator =
            eventRecords.entrySet().iterator();
        StringBuilder module = null;
        StringBuilder monitorPoint = null;
        UTDimensionValueSet dimensions = null;
        EventRecord eventValueSet = null;
        List<EventRecord> list = null;
        while(iterator.hasNext()){
            // New builders are made for each entry, so module names from one dimension set never
            // carry into the next event.
            module = new StringBuilder();
            monitorPoint = new StringBuilder();
            Entry<UTDimensionValueSet, List<EventRecord>> entry = iterator.next();
            dimensions = entry.getKey();
            list = entry.getValue();
            if(list.size() == 0){
                ObjectPool.getInstance().offer(dimensions);
                continue;
            }
            Integer eventId = dimensions.getEventId();
            if(eventId == null){
                ObjectPool.getInstance().offer(dimensions);
                continue;
            }
            EventType type = EventType.getEventType(eventId);
            MonitorEvent event = ObjectPool.getInstance().poll(MonitorEvent.class);
            event.eventId = eventId;
            //设置通用维度字段
            event.args.putAll(CommonDimensions.getDimensions());

            //设置维度字段
            if(dimensions.getMap() != null){
                // Dimension values are put after the common dimensions, so the set's value wins
                // when a key is shared; commitDay is then dropped from the args.
                event.args.putAll(dimensions.getMap());
                event.args.remove("commitDay");
            }
            //Build Aggregate Event Data
            Map<String, Object> datas = new HashMap<String,Object>();
            datas.put("meta", AppMonitorMeta.getMeta());
            ReuseJSONArray array = ObjectPool.getInstance().poll(ReuseJSONArray.class);

            Iterator<EventRecord> eventRecordsIterator = list.iterator();
            int index = 0;
            while(eventRecordsIterator.hasNext()){
                eventValueSet = eventRecordsIterator.next();
                array.add(eventValueSet.dumpToMap());
                // The first record adds no leading comma, which gives a comma-joined list in list
                // order, with duplicates kept.
                if(index == 0){
                    module.append(eventValueSet.module);
                    monitorPoint.append(eventValueSet.monitorPoint);
                }else{
                    module.append(",");
                    module.append(eventValueSet.module);
                    monitorPoint.append(",");
                    monitorPoint.append(eventValueSet.monitorPoint);
                }
                index++;
                // Each record goes back to the pool right after dumpToMap and is not read again.
                ObjectPool.getInstance().offer(eventValueSet);
            }
            datas.put("data", array);
            //设置Logger 事件具体参数
            event.args.put(type.getAggregateEventArgsKey(), JSON.toJSONString(datas));
            String modules = module.toString();
            String monitorPoints = monitorPoint.toString();
            //设置 ARG1/ARG2 参数
            event.args.put(LogField.ARG1.toString(),modules );
            event.args.put(LogField.ARG2.toString(), monitorPoints);
            // The values are kept both in args and in arg1/arg2, because sendEvent builds the
            // LogEvent from the fields.
            event.arg1 = modules;
            event.arg2 = monitorPoints;
            //实际发送事件
            sendEvent(event);
            // sendEvent has already returned the event to the pool; the array and the dimension
            // set follow only once the JSON string has been built.
            ObjectPool.getInstance().offer(array);
            ObjectPool.getInstance().offer(dimensions);
        }
    }

    /**
     * Sends a single record as its own event. The log event id is fixed at 6699, while the
     * dimension set's own id goes into the payload as _event_id and still selects the args key
     * through its EventType. With no event id nothing is sent and nothing is pooled; otherwise the
     * record is pooled but the dimension set is not.
     */
    public static void commitSingleEvent(UTDimensionValueSet dimensionValueSet,EventRecord eventRecord){

        Integer eventId = dimensionValueSet.getEventId();
        if(eventId == null){
            return;
        }
        EventType type = EventType.getEventType(eventId);
        //创建MonitorEvent，并设置通用字段
        MonitorEvent event = ObjectPool.getInstance().poll(MonitorEvent.class);
        event.eventId = 6699;
        event.arg1 = eventRecord.module;
        event.arg2 = eventRecord.monitorPoint;
        //设置通用维度字段
        event.args.putAll(CommonDimensions.getDimensions());
        //设置维度字段
        if(dimensionValueSet.getMap() != null){
            event.args.putAll(dimensionValueSet.getMap());
            event.args.remove("commitDay");
        }
        //Build Aggregate Event Data
        Map<String, Object> datas = new HashMap<String,Object>();
        datas.put("meta", AppMonitorMeta.getMeta());
        datas.put("_event_id",eventId);
        ReuseJSONArray array = ObjectPool.getInstance().poll(ReuseJSONArray.class);
        array.add(eventRecord.dumpToMap());
        // The record is returned to the pool once dumped, before the JSON is built.
        ObjectPool.getInstance().offer(eventRecord);
        datas.put("data", array);
        //设置Logger 事件具体参数
        event.args.put(type.getAggregateEventArgsKey(), JSON.toJSONString(datas));
        //设置Logger 事件参数
        event.args.put(LogField.EVENTID.toString(), String.valueOf(6699));
        //实际发送事件
        sendEvent(event);
        ObjectPool.getInstance().offer(array);
    }

    /**
     * Dispatches the same way as sendEvent but does nothing for a null event.
     */
    public static void commitEvent(MonitorEvent event){
        if(null != event){
            AnalyticsDispatcher.getInstance().addLog(new LogEvent(event.page, String.valueOf(event.eventId), event.arg1, event.arg2, event.arg3, event.args));
            ObjectPool.getInstance().offer(event);
        }
    }

    /**
     * There is no null check here, so a null event throws on the first field read. The event is
     * offered back to the pool after the LogEvent is queued, so the caller must not reuse it.
     */
    public static void sendEvent(MonitorEvent event){

        LogEvent logEvent = new LogEvent(event.page, String.valueOf(event.eventId), event.arg1, event.arg2, event.arg3, event.args);
        AnalyticsDispatcher.getInstance().addLog(logEvent);
        ObjectPool.getInstance().offer(event);
    }
}
