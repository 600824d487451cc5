/*
 * Plain holder that fastjson fills from the result text, with getters and setters only.
 */
package cn.lorrilia.baselibrary.model.net;

/**
 * SvcCont.result 里的结果：resultCode 为 SUCCESS 表示成功，resultMsg 是提示文字，
 * resultData 是数据（对象、数组或普通值的 JSON 文本）。
 */
public class ResultBean {

    private String resultCode;
    private String resultMsg;
    /**
     * Kept as a String rather than a typed object, so each caller parses it into the type it
     * expects.
     */
    private String resultData;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
