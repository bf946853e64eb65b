/*
 * Stand-in for the 3733 channel SDK (com.c3733.sdk), which cannot be had here: only the members
 * that m3733SDK calls, written from its calls.
 */
package com.c3733.sdk.params;

public class RoleInfo {
    public final String roleId;
    public final String roleName;
    public final String serverId;
    public final String serverName;
    public final long level;
    public final int type;

    public RoleInfo(String roleId, String roleName, String serverId, String serverName, long level, int type) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.level = level;
        this.type = type;
    }
}
