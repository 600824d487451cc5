/*
 * Sends HttpRequest calls to BackendServer and checks each reply form: a bean, a list, a page, a
 * plain message and a server error. It also checks that params are sent whether they are set
 * before or after the endpoint is named. Each request binds to a freshly started
 * AgreementActivity. keep() writes whichever callback fires into got, and reply() runs the main
 * looper until got is set, so each test reads the first result it receives.
 */
package cn.lorrilia.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.activity.AgreementActivity;
import cn.lorrilia.quannengwang.model.MessageBean;
import cn.lorrilia.quannengwang.model.RadioBean;
import cn.lorrilia.quannengwang.model.UserBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import okio.Buffer;
import org.junit.Test;

/** The app's HttpRequest, PostRequest and RxUtils against the backend stand-in: each reply form. */
public class HttpLayerTest extends AppTest {
  /**
   * This screen serves only as the lifecycle owner that requests bind to. A new one is started for
   * each test.
   */
  private AgreementActivity owner;
  /**
   * null means no reply yet. JUnit makes a new test instance for each test, so each test starts
   * with an empty value.
   */
  private final AtomicReference<Object> got = new AtomicReference<>();

  @Before
  public void screen() {
    owner = start(AgreementActivity.class, null);
  }

  /**
   * All four callbacks write to got. A reply in an unexpected form still ends the wait, and the
   * test's cast or check then fails.
   */
  private <T> SimpleHttpCallBack<T> keep() {
    return new SimpleHttpCallBack<T>() {
      @Override public void onSuccess(T t) { got.set(t); }
      @Override public void onSuccess(ArrayList<T> list) { got.set(list); }
      @Override public void onSuccess(ResultPageListBean<T> page) { got.set(page); }
      @Override public void onError(ApiException e) { got.set(e); }
    };
  }

  private Object reply() {
    // Fails after 10 s if no callback has fired.
    waitFor("the reply", () -> got.get() != null);
    return got.get();
  }

  @Test
  public void beanReply() {
    HttpRequest.post("queryAppUser").params("phone", "13800000000").params("password", "123456")
        .bindLifecycle(owner).execute(UserBean.class, this.<UserBean>keep());
    // M0001 is the member the backend returns for this phone and password.
    assertEquals("M0001", ((UserBean) reply()).getMemberCode());
  }

  @Test
  public void listReply() {
    HttpRequest.post("queryRadio").params("radioType", "cash")
        .bindLifecycle(owner).executeArray(RadioBean.class, keep());
    ArrayList<?> list = (ArrayList<?>) reply();
    assertTrue(list.size() > 0);
    assertEquals("cash", ((RadioBean) list.get(0)).getRadioType());
  }

  @Test
  public void pageReply() {
    HttpRequest.post("queryMemberMsgPage").params("memberCode", "M0001").params("currPage", "1")
        .bindLifecycle(owner).executePage(MessageBean.class, keep());
    ResultPageListBean<?> page = (ResultPageListBean<?>) reply();
    assertTrue(page.getTotalPage() >= 1);
    assertTrue(page.getList().get(0) instanceof MessageBean);
  }

  @Test
  public void messageReply() {
    HttpRequest.post("updateMemberMsgAll").params("memberCode", "M0001")
        .bindLifecycle(owner).execute(keep());
    // execute without a class gives the reply's message as a String instead of a parsed bean.
    assertTrue(reply() instanceof String);
  }

  @Test
  public void errorReachesOnErrorWithTheServersMessage() {
    HttpRequest.post("queryAppUser").params("phone", "13800000000").params("password", "wrong")
        .bindLifecycle(owner).execute(UserBean.class, this.<UserBean>keep());
    // The server's error text reaches onError as the ApiException's message.
    assertEquals("密码错误", ((ApiException) reply()).getMessage());
  }

  @SuppressWarnings("static-access")
  @Test
  public void paramsCollectedThroughTheBuilderAreSent() {
    // post is reached through the instance that params returns, which is what the suppression
    // covers. Params set before post must still be part of the request.
    HttpRequest.getInstance().params("phone", "13800000000").params("password", "123456")
        .post("queryAppUser").bindLifecycle(owner).execute(UserBean.class, this.<UserBean>keep());
    assertEquals("M0001", ((UserBean) reply()).getMemberCode());
  }

  @Test
  public void numericParamsAreSentWithTheOthers() throws Exception {
    Buffer body = new Buffer();
    // createRequestBody builds the body without sending it. The params sit at SvcCont[0].params.
    HttpRequest.post("saveOrder").params("memberCode", "M0001").params("price", 2.5).createRequestBody().writeTo(body);
    JSONObject params = JSON.parseObject(body.readUtf8()).getJSONArray("SvcCont").getJSONObject(0).getJSONObject("params");
    assertEquals("M0001", params.getString("memberCode"));
    // The numeric param must be sent with the same value, 2.5, as the string params beside it.
    assertEquals(2.5, params.getDoubleValue("price"), 0);
  }
}
