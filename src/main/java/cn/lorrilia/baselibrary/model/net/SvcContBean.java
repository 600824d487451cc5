package cn.lorrilia.baselibrary.model.net;

/**
 * 报文的 SvcCont 部分：请求时放接口参数 params，应答时 result 是结果（ResultBean 的 JSON 文本）。
 */
public class SvcContBean {

    private Object params;
    private String result;

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
