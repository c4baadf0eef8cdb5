/*
 * Collects request parameters in a HashMap, so a repeated name keeps only its last value, and
 * turns them into NameValuePair objects on demand.
 */
package com.lorridor.common.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
	private Map<String, String> params = new HashMap<String, String>();
	
	public void put(String name, String value) {
		this.params.put(name, value);
	}
	
	/**
	 * Returns null, not an empty list, when nothing was put, and skips entries with a null name or
	 * value. For example, put("a","1") then put("b",null) yields only [a=1]. The order follows the
	 * HashMap, not the order of insertion.
	 */
	public List<NameValuePair> toList() {
        List<NameValuePair> params = null;
        if(this.params.size() > 0) {
            params = new ArrayList<NameValuePair>();
            for (Object o : this.params.entrySet()) {
                Map.Entry<String, Object> param = (Map.Entry<String, Object>)o;
                if(null != param.getKey() && null != param.getValue()) {
                    params.add(new ParamPair(param.getKey().toString(), param.getValue().toString()));
                }
            }	
        }
        return params;		
	}
	
    @Override
    public String toString() {
        return "BaseReq{" +
                "contentMap=" + params +
                '}';
    }
}
