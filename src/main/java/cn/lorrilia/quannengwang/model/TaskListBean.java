/*
 * Wraps a list of TaskBean in a public field that is read and assigned directly; it is null until
 * assigned.
 */
package cn.lorrilia.quannengwang.model;

import java.util.List;

public class TaskListBean {
    public List<TaskBean> taskList;
}
