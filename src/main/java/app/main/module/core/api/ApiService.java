package app.main.module.core.api;

import com.alibaba.fastjson.JSON;

import base.http.HttpResult;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Server calls that callers reach through a cast of presenter.model to ApiService. TaskApi
 * extends it, so a presenter's TaskApi service serves these calls too.
 */
public interface ApiService {
    /**
     * 新人配置: the newcomer settings, the system config of type NewUserConfig.
     */
    @GET("user/getSystemConfig/NewUserConfig")
    Observable<HttpResult<JSON>> fetchNewUserConfig();
}
