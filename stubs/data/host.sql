-- Sample data of the Cosmic platform stand-in (not Kingdee's): customers and suppliers of organisation 100000
-- (and of 200000), one column a property, a dotted property's '.' written '_' (北辰 is in twice, as a customer
-- assigned twice); and the DaaS client row.
CREATE TABLE IF NOT EXISTS bd_customer (
    name VARCHAR(100), societycreditcode VARCHAR(30), picturefield VARCHAR(200), status VARCHAR(1),
    enable VARCHAR(1), customerstatus_number VARCHAR(20), useorg BIGINT
);
CREATE TABLE IF NOT EXISTS bd_supplier (
    name VARCHAR(100), societycreditcode VARCHAR(30), picturefield VARCHAR(200), status VARCHAR(1),
    enable VARCHAR(1), supplier_status_number VARCHAR(20), useorg BIGINT
);
INSERT INTO bd_customer VALUES
    ('华东精密机械有限公司', '91310000MA1HD0001A', '/images/customer/huadong.png', 'C', '1', 'ZSKH', 100000),
    ('星海科技有限公司', '91310000MA1XH0002B', '', 'C', '1', 'ZSKH', 100000),
    ('北辰物流有限公司', '91120000MA1BC0003C', NULL, 'C', '1', 'ZSKH', 100000),
    ('北辰物流有限公司', '91120000MA1BC0003C', NULL, 'C', '1', 'ZSKH', 100000),
    ('南岭建材有限公司', '91440000MA1NL0004D', NULL, 'C', '1', 'ZSKH', 100000),
    ('青禾食品有限公司', '91370000MA1QH0005E', NULL, 'C', '1', 'ZSKH', 100000),
    ('远航贸易有限公司', '91330000MA1YH0006F', NULL, 'C', '1', 'ZSKH', 100000),
    ('金石化工有限公司', '91320000MA1JS0007G', NULL, 'C', '1', 'ZSKH', 100000),
    ('云杉家具有限公司', '91530000MA1YS0008H', NULL, 'C', '1', 'ZSKH', 100000),
    ('停用客户有限公司', '91110000MA1TY0009J', NULL, 'C', '0', 'ZSKH', 100000),
    ('未审核客户有限公司', '91110000MA1WS0010K', NULL, 'A', '1', 'ZSKH', 100000),
    ('潜在客户有限公司', '91110000MA1QZ0011L', NULL, 'C', '1', 'QZKH', 100000),
    ('他组织客户有限公司', '91110000MA1TZ0012M', NULL, 'C', '1', 'ZSKH', 200000);
INSERT INTO bd_supplier VALUES
    ('星海科技有限公司', '91310000MA1XH0002B', '/images/supplier/xinghai.png', 'C', '1', 'ZCGYS', 100000),
    ('博远电子有限公司', '91440300MA1BY0013N', NULL, 'C', '1', 'ZCGYS', 100000),
    ('德信包装有限公司', '91350000MA1DX0014P', NULL, 'C', '1', 'ZCGYS', 100000),
    ('恒通钢铁有限公司', '91130000MA1HT0015Q', NULL, 'C', '1', 'ZCGYS', 100000),
    ('瑞丰纺织有限公司', '91330600MA1RF0016R', NULL, 'C', '1', 'ZCGYS', 100000),
    ('天宇化纤有限公司', '91320500MA1TY0017T', NULL, 'C', '1', 'ZCGYS', 100000),
    ('新桥汽配有限公司', '91420000MA1XQ0018U', NULL, 'C', '1', 'ZCGYS', 100000),
    ('明光照明有限公司', '91440600MA1MG0019W', NULL, 'C', '1', 'ZCGYS', 100000),
    ('停用供应商有限公司', '91110000MA1TY0020X', NULL, 'C', '0', 'ZCGYS', 100000),
    ('未审核供应商有限公司', '91110000MA1WS0021Y', NULL, 'B', '1', 'ZCGYS', 100000),
    ('临时供应商有限公司', '91110000MA1LS0022Z', NULL, 'C', '1', 'LSGYS', 100000),
    ('他组织供应商有限公司', '91110000MA1TZ0023A', NULL, 'C', '1', 'ZCGYS', 200000);
INSERT INTO t_scmdi_client_param VALUES ('daas', 'marketpulse-dev', 'dev-secret-0001');
