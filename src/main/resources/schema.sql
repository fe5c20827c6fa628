-- PostgreSQL schema of the finance back end: load it into a new database with psql -f

CREATE SEQUENCE seq_id;

CREATE TABLE fina_actpayrec (
    id bigint PRIMARY KEY,
    corpid bigint,
    actpayrecno varchar(30),
    actpayrecdate timestamp,
    clientid bigint,
    clientname text,
    accountid bigint,
    accountcont text,
    amount numeric,
    lessrate numeric,
    otherfee numeric,
    currency varchar(10),
    rptype varchar(1),
    billtype varchar(1),
    notesdesc text,
    remarks text,
    isconfirmed varchar(1),
    confirmdesc text,
    isprinted varchar(1),
    printremark text,
    isdelete boolean DEFAULT false,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    reportid bigint,
    rpdate timestamp,
    amountwfremaind numeric,
    bankid bigint,
    chequeno varchar(30),
    chequeenddate timestamp,
    islock boolean,
    locktime timestamp,
    locker varchar(100),
    isagent boolean,
    agentcorpid bigint
);

CREATE TABLE fina_actpayrec_sum (
    id bigint PRIMARY KEY,
    actpayrecid bigint,
    rp text,
    cyid text,
    amt numeric,
    amtother numeric,
    amtback numeric,
    amtrest numeric,
    bankid bigint,
    chequeno text,
    chequeenddate timestamp
);

CREATE TABLE fina_actpayrecdtl (
    id bigint PRIMARY KEY,
    corpid bigint,
    actpayrecid bigint,
    arapid bigint,
    currencyfm varchar(10),
    currencyto varchar(10),
    xrate numeric,
    xtype varchar(1),
    amountwf numeric,
    amountrp numeric,
    rpdate timestamp,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false,
    feetype text
);

CREATE TABLE fs_acctrp (
    id bigint PRIMARY KEY,
    astid bigint,
    actsetid bigint,
    billtypeid bigint,
    cyid varchar(3),
    bankid bigint,
    actid bigint,
    acctidtype varchar(1),
    vchtypeid bigint,
    corpid bigint,
    isdelete boolean DEFAULT false,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp
);

CREATE TABLE fs_act (
    id bigint PRIMARY KEY,
    actsetid bigint,
    corpid bigint,
    parentid bigint,
    actypeid bigint,
    hpcode varchar(10),
    cyid varchar(10),
    level integer,
    code text,
    name varchar(50),
    type varchar(100),
    dir varchar(10),
    category varchar(1),
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false,
    isinuse boolean,
    isastypeb boolean,
    isastypec boolean,
    isastyped boolean,
    isastypee boolean,
    isadjust boolean
);

CREATE TABLE fs_actset (
    id bigint PRIMARY KEY,
    code varchar(20),
    name varchar(50),
    basecy varchar(3),
    year smallint,
    period smallint,
    startyear smallint,
    startperiod smallint,
    istart boolean,
    isvchcheck boolean,
    starter varchar(30),
    startime timestamp,
    isbase boolean,
    len1 smallint,
    len2 smallint,
    len3 smallint,
    len4 smallint,
    len5 smallint,
    len6 smallint,
    isinitok boolean,
    corpid bigint,
    isdelete boolean DEFAULT false,
    remark text,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    vchtitletype text,
    isvchnodbytype boolean
);

CREATE TABLE fs_actype (
    id bigint PRIMARY KEY,
    code varchar(10),
    name varchar(10),
    actsetid bigint,
    issysdata boolean,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_ast (
    id bigint PRIMARY KEY,
    code varchar(30),
    name varchar(100),
    actsetid bigint,
    astypeid bigint,
    rptype varchar(1),
    parentid bigint,
    actid_ar bigint,
    actid_ap bigint,
    codex varchar(30),
    corpid bigint,
    isdelete boolean DEFAULT false,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp
);

CREATE TABLE fs_astref (
    id bigint PRIMARY KEY,
    astid bigint,
    refid bigint,
    actsetid bigint,
    astypeid bigint,
    corpid bigint,
    isdelete boolean DEFAULT false,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp
);

CREATE TABLE fs_astype (
    id bigint PRIMARY KEY,
    actsetid bigint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_config_rp (
    id bigint PRIMARY KEY,
    actsetid bigint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_config_share (
    id bigint PRIMARY KEY,
    actsetid bigint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_config_sharedtl (
    id bigint PRIMARY KEY,
    actsetid bigint,
    configshareid bigint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_period (
    id bigint PRIMARY KEY,
    actsetid bigint,
    year smallint,
    period smallint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_vch (
    id bigint PRIMARY KEY,
    actsetid bigint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_vchdesc (
    id bigint PRIMARY KEY,
    actsetid bigint,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_vchdtl (
    id bigint PRIMARY KEY,
    actsetid bigint,
    vchid bigint,
    actid bigint,
    vchdesc varchar(100),
    cyid varchar(3),
    xtype varchar(1),
    xrate numeric,
    oamt numeric,
    damt numeric,
    camt numeric,
    vdorder smallint,
    refno varchar(30),
    srctype varchar(1),
    isautogen boolean,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false,
    astid bigint,
    srcid bigint
);

CREATE TABLE fs_vchtype (
    id bigint PRIMARY KEY,
    code varchar(10),
    name varchar(10),
    actsetid bigint,
    issysdata boolean,
    isdefault boolean,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE fs_xrate (
    id bigint PRIMARY KEY,
    actsetid bigint,
    periodid bigint,
    currencyfm varchar(3),
    rate numeric,
    rateadjust numeric,
    xtype varchar(1),
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE sys_user (
    id bigint PRIMARY KEY,
    corpid bigint,
    inputer varchar(100),
    inputtime timestamp,
    updater varchar(100),
    updatetime timestamp,
    isdelete boolean DEFAULT false
);

CREATE TABLE sys_config (
    key varchar(100) PRIMARY KEY,
    val text
);

CREATE TABLE sys_log (
    id bigint PRIMARY KEY DEFAULT nextval('seq_id'),
    username varchar(100),
    loginfo text,
    iserror varchar(10),
    logtime timestamp DEFAULT now()
);

-- rates with their period's year and period number
CREATE VIEW _fs_xrate AS
SELECT x.*, p.year AS yeardesc, p.period AS perioddesc
FROM fs_xrate x JOIN fs_period p ON p.id = x.periodid;

-- application log
CREATE FUNCTION f_log(username text, loginfo text, iserror text) RETURNS boolean AS $$
    INSERT INTO sys_log (username, loginfo, iserror, logtime) VALUES (username, loginfo, iserror, now());
    SELECT true;
$$ LANGUAGE sql;

-- 'id=N': code and name of the account of voucher detail N
CREATE FUNCTION f_fs_vchdtl_getactdesc(args text) RETURNS text AS $$
    SELECT a.code || ' ' || a.name FROM fs_vchdtl v JOIN fs_act a ON a.id = v.actid
    WHERE v.id = substring(args from 'id=(\d+)')::bigint;
$$ LANGUAGE sql;

-- 'actsetid=N': closing check, the live voucher details of the account set must balance
CREATE FUNCTION f_auto_filldata_act(args text) RETURNS boolean AS $$
DECLARE
    diff numeric;
BEGIN
    SELECT COALESCE(SUM(damt), 0) - COALESCE(SUM(camt), 0) INTO diff FROM fs_vchdtl
    WHERE actsetid = substring(args from 'actsetid=(\d+)')::bigint AND isdelete = false;
    IF diff <> 0 THEN
        RAISE EXCEPTION 'debit and credit differ by %', diff;
    END IF;
    RETURN true;
END;
$$ LANGUAGE plpgsql;

-- 'ids=1,2': the references of those auxiliary items take their item's type again
CREATE FUNCTION f_ast_customerRefresh(args text) RETURNS integer AS $$
DECLARE
    n integer;
BEGIN
    UPDATE fs_astref r SET astypeid = a.astypeid FROM fs_ast a
    WHERE a.id = r.astid AND a.id = ANY (string_to_array(substring(args from 'ids=([0-9,]*)'), ',')::bigint[]);
    GET DIAGNOSTICS n = ROW_COUNT;
    RETURN n;
END;
$$ LANGUAGE plpgsql;

-- the licence's module list, ';'-separated: how many modules
CREATE FUNCTION f_auto_process_m(modules text) RETURNS integer AS $$
    SELECT count(*)::integer FROM unnest(string_to_array(modules, ';')) m WHERE m <> '';
$$ LANGUAGE sql;
