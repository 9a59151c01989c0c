/*
 * Five strings read through getters only, each null when unset. CarApplyVo holds one of these in
 * its agent field.
 */
package com.dalmelia.ajid.wafc.model.bean;

public class Agent {
    private String name;
    private String agentName;
    private String phone;
    private String agentArea;
    private String address;

    public String getName() {
        return name;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAgentArea() {
        return agentArea;
    }

    public String getAddress() {
        return address;
    }

}
