/*
 * Plain holder for the envelope's TcpCont block; fastjson reads and writes its five fields under
 * the capitalized key names set by JSONField.
 */
package cn.lorrilia.baselibrary.model.net;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 报文的 TcpCont 部分：接口编码和来源系统的信息
 */
public class TcpContBean {

    /**
     * Without these names, fastjson would use names taken from the fields and getters, which
     * differ in case from the keys in the message.
     */
    @JSONField(name = "ServiceCode")
    private String serviceCode;
    @JSONField(name = "SrcSysID")
    private String srcSysID;
    @JSONField(name = "SrcSysPassWord")
    private String srcSysPassWord;
    @JSONField(name = "SrcSysSign")
    private String srcSysSign;
    /**
     * Each field maps one key, and a key missing from the message leaves its field null.
     */
    @JSONField(name = "TransactionID")
    private String transactionID;

    /**
     * The accessors only store and return values; nothing here checks or fills them.
     */
    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getSrcSysID() {
        return srcSysID;
    }

    public void setSrcSysID(String srcSysID) {
        this.srcSysID = srcSysID;
    }

    public String getSrcSysPassWord() {
        return srcSysPassWord;
    }

    public void setSrcSysPassWord(String srcSysPassWord) {
        this.srcSysPassWord = srcSysPassWord;
    }

    public String getSrcSysSign() {
        return srcSysSign;
    }

    public void setSrcSysSign(String srcSysSign) {
        this.srcSysSign = srcSysSign;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
