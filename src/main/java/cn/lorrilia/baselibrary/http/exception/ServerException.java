/*
 * Carries a response's business error code and message; because it is unchecked, it can be thrown
 * inside stream operators, and getMessage returns msg.
 */
package cn.lorrilia.baselibrary.http.exception;

/**
 * 服务器返回的业务错误：resultCode 不是 SUCCESS 时由 RxUtils 抛出，resultMsg 是给用户看的说明。
 */
public class ServerException extends RuntimeException {

    private String code;
    private String msg;

    public ServerException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
