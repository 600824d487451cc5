/*
 * Maps the outer response envelope so that fastjson can fill both parts by their capitalized keys.
 */
package cn.lorrilia.baselibrary.model.net;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接口应答的外层报文：{"SvcCont":{"result":...},"TcpCont":{...}}
 */
public class ResMessageBean {

    /**
     * The JSONField names are needed because the message keys differ in case from the field names.
     */
    @JSONField(name = "SvcCont")
    private SvcContBean svcContBean;
    @JSONField(name = "TcpCont")
    private TcpContBean tcpContBean;

    public SvcContBean getSvcContBean() {
        return svcContBean;
    }

    public void setSvcContBean(SvcContBean svcContBean) {
        this.svcContBean = svcContBean;
    }

    public TcpContBean getTcpContBean() {
        return tcpContBean;
    }

    public void setTcpContBean(TcpContBean tcpContBean) {
        this.tcpContBean = tcpContBean;
    }
}
