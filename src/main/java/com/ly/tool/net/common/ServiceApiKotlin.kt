package com.ly.tool.net.common

import com.ly.tool.net.DataResponse
import com.ly.tool.net.DataResult
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.net.common.dto.CreateOrderDto
import com.ly.tool.net.common.dto.DeleteUserDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.net.common.dto.RegisterSmsDto
import com.ly.tool.net.common.dto.ResetPasswordDto
import com.ly.tool.net.common.dto.SendSmsCodeDto
import com.ly.tool.net.common.vo.FeatureVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The account server's API (get it from HttpUtils.getService). Calls marked (token) need a login.
 */
interface ServiceApiKotlin {

    /**
     * The server's config as key -> text value (see SysConfigEnum and Constant keys).
     */
    @GET("config")
    suspend fun config(): DataResult<Map<String, String>>

    /**
     * No token needed; the answer is what CacheUtils.setLogin stores.
     */
    @POST("user/login")
    suspend fun login(@Body dto: LoginDto): DataResult<LoginVO>

    /**
     * Registers and logs in.
     */
    @POST("user/register")
    suspend fun register(@Body dto: RegisterDto): DataResult<LoginVO>

    /**
     * Answers without data; only code and msg tell whether the SMS went out.
     */
    @POST("user/sendSmsCode")
    suspend fun sendSmsCode(@Body dto: SendSmsCodeDto): DataResponse

    /**
     * Registers with the SMS code last sent to the phone (the user name) and logs in.
     */
    @POST("user/registerSms")
    suspend fun registerSms(@Body dto: RegisterSmsDto): DataResult<LoginVO>

    /**
     * Sets a new password for the owner of the order.
     */
    @POST("user/resetPassword")
    suspend fun resetPassword(@Body dto: ResetPasswordDto): DataResponse

    /**
     * Deletes the logged-in account (token).
     */
    @POST("user/deleteSelf")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserDto): DataResponse

    /**
     * The logged-in user's features (token).
     */
    @GET("user/features")
    suspend fun userFeatures(): DataResult<List<FeatureVO>>

    /**
     * Not marked (token), so products can be listed before login.
     */
    @GET("products")
    suspend fun products(): DataResult<List<ProductVO>>

    /**
     * Creates an unpaid order for the product (token).
     */
    @POST("order/create")
    suspend fun createOrder(@Body dto: CreateOrderDto): DataResult<OrderVO>

    /**
     * The order as the server sees it now (token).
     */
    @GET("order/state")
    suspend fun orderState(@Query("orderNo") orderNo: String): DataResult<OrderVO>

    /**
     * Reports one free use of a function; data is the server's count after adding it.
     */
    @POST("user/addFreeUseCount")
    suspend fun addFreeUseCount(@Body dto: AddFreeUseCountDto): DataResult<Int>
}
