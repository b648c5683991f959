-- 数据服务的客户端凭据，ftype 为服务类型（daas）
CREATE TABLE IF NOT EXISTS t_scmdi_client_param (
    ftype VARCHAR(30) NOT NULL,
    fclientid VARCHAR(100),
    fclientsecret VARCHAR(200)
);
