-- 在线代码生成模块的表与初始数据（H2 的 MySQL 模式与 MariaDB）
CREATE TABLE codegen_do_type (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	do_key VARCHAR(64),
	type_id VARCHAR(64),
	sub_type VARCHAR(32),
	sub_keys VARCHAR(500),
	is_def VARCHAR(8)
);

CREATE TABLE codegen_field_config (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	parent_id VARCHAR(64),
	field VARCHAR(64),
	prop_name VARCHAR(64),
	field_comment VARCHAR(200),
	java_type VARCHAR(64),
	sql_type VARCHAR(64),
	control VARCHAR(64),
	length INT,
	precision_ INT,
	scale INT,
	key_name VARCHAR(32),
	show_list VARCHAR(8),
	show_query VARCHAR(8),
	is_null VARCHAR(8),
	default_value VARCHAR(200)
);

CREATE TABLE codegen_table_config (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	table_name VARCHAR(64),
	table_comment VARCHAR(200),
	class_name VARCHAR(64),
	bo_id VARCHAR(64),
	parent_table_name VARCHAR(64),
	foreign_key VARCHAR(64),
	from_key VARCHAR(64),
	relation VARCHAR(32),
	layer_template VARCHAR(64),
	stru_type VARCHAR(32),
	id_key VARCHAR(64),
	pid_key VARCHAR(64),
	key_ VARCHAR(64),
	ds_alias VARCHAR(64)
);

CREATE TABLE codegen_scheme (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	name VARCHAR(200),
	table_name VARCHAR(64),
	do_type VARCHAR(200),
	sys VARCHAR(64),
	platform VARCHAR(64),
	module VARCHAR(64),
	is_base VARCHAR(8),
	gen_sub VARCHAR(8),
	form_identity VARCHAR(64),
	developer VARCHAR(64),
	email VARCHAR(128),
	creator VARCHAR(64),
	create_time DATETIME
);

CREATE TABLE codegen_scheme_param (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	parent_id VARCHAR(64),
	key_ VARCHAR(64),
	value_ VARCHAR(500)
);

CREATE TABLE codegen_template (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	key_ VARCHAR(64),
	name VARCHAR(200),
	type_id VARCHAR(64),
	filename VARCHAR(200),
	dir VARCHAR(500),
	sub VARCHAR(8),
	override VARCHAR(8),
	path VARCHAR(500),
	content LONGTEXT,
	is_def VARCHAR(8),
	creator VARCHAR(64),
	create_time DATETIME,
	tenant_id VARCHAR(64)
);

CREATE TABLE codegen_variable (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	key_ VARCHAR(64),
	value_ VARCHAR(500),
	type VARCHAR(32),
	deletable VARCHAR(8),
	data_type VARCHAR(32),
	creator VARCHAR(64),
	create_time DATETIME
);

-- 数据类型：每组模板一个，default 为全部
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('1', 'api', 'template', 'api', 'false');
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('2', 'consumer', 'template', 'controller', 'false');
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('3', 'provider', 'template', 'mapping', 'false');
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('4', 'model', 'template', 'entity', 'false');
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('5', 'biz', 'template', 'service', 'false');
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('6', 'app', 'template', 'edit,get,js', 'false');
INSERT INTO codegen_do_type (id, do_key, sub_type, sub_keys, is_def) VALUES ('7', 'default', 'doType', 'api,consumer,provider,model,biz,app', 'true');

-- 内置变量：每个应用目录的数据类型
INSERT INTO codegen_variable (id, key_, value_, type, deletable, creator) VALUES ('1', 'apiKeys', 'api', 'default', 'N', '-1');
INSERT INTO codegen_variable (id, key_, value_, type, deletable, creator) VALUES ('2', 'consumerKeys', 'consumer', 'default', 'N', '-1');
INSERT INTO codegen_variable (id, key_, value_, type, deletable, creator) VALUES ('3', 'providerKeys', 'provider', 'default', 'N', '-1');
INSERT INTO codegen_variable (id, key_, value_, type, deletable, creator) VALUES ('4', 'modelKeys', 'model', 'default', 'N', '-1');
INSERT INTO codegen_variable (id, key_, value_, type, deletable, creator) VALUES ('5', 'bizKeys', 'biz', 'default', 'N', '-1');
INSERT INTO codegen_variable (id, key_, value_, type, deletable, creator) VALUES ('6', 'appKeys', 'app', 'default', 'N', '-1');
