CREATE TABLE sys_dept_user (
    user_id BIGINT,
    dept_id BIGINT,
    user_order INT,
    is_leader VARCHAR(10),
    user_position VARCHAR(255),
    syn_ch_status BIGINT,
    wx INT
);

CREATE TABLE sys_menu (
    id BIGINT PRIMARY KEY,
    parent_code VARCHAR(64),
    parent_name VARCHAR(255),
    module_code VARCHAR(64),
    module_img VARCHAR(255),
    module_name VARCHAR(255),
    module_url VARCHAR(255),
    module_app_url VARCHAR(255),
    module_layout VARCHAR(255),
    module_config VARCHAR(2000),
    module_iframe_src VARCHAR(255),
    module_seq INT,
    module_type VARCHAR(10),
    module_hidden BOOLEAN,
    remark VARCHAR(255),
    module_status VARCHAR(10),
    mobile_url VARCHAR(255),
    path_method VARCHAR(255),
    is_func_menu VARCHAR(10)
);

CREATE TABLE sys_dim (
    id BIGINT PRIMARY KEY,
    pid BIGINT,
    ancestors VARCHAR(1000),
    dim_level BIGINT,
    dim_code VARCHAR(64),
    dim_name VARCHAR(255),
    dim_seq VARCHAR(64),
    dim_status VARCHAR(10),
    creator VARCHAR(64),
    remark VARCHAR(255)
);
