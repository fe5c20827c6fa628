/*
 * Hibernate entity for one payment or receipt header in fina_actpayrec: client, bank account,
 * amount, currency, cheque details, confirmation, print, lock and agent flags, plus audit fields.
 * Detail rows in fina_actpayrecdtl and totals in fina_actpayrec_sum refer back to it only by a
 * plain actpayrecid value, so no join or cascade is mapped between them. Dynamic insert and update
 * make Hibernate write only non-null columns on insert and only changed columns on update, so
 * field defaults and nulls decide which columns a statement touches. Apart from getAgentcorpid,
 * the accessors store and return values unchecked.
 */
package com.fenridex.model.finance;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The native strategy lets the dialect choose between the seq_id sequence and an identity column;
 * either way the database assigns id on save, not the caller.
 */
@Table(name="fina_actpayrec")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert=true,dynamicUpdate=true)
@SequenceGenerator(name="seq_id", sequenceName="seq_id")
@GenericGenerator(name="idStrategy",strategy="native",parameters= {@Parameter(name="sequence",value="seq_id")})
public class FinaActpayrec implements Serializable{

	// Primitive long, so an unsaved instance reads 0 rather than null; code testing whether a
	// record is new can only compare with 0.
	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;
	
	@Column(name = "corpid")
	private Long corpid;
	
	// No unique constraint is declared on the document number in this mapping.
	@Column(name="actpayrecno",length=30)
	private String actpayrecno; //单据编号
	
	@Column(name="actpayrecdate",length=13)
	private Date actpayrecdate; //付款日期
	
	@Column(name="clientid")
	private Long clientid; //客户id
	
	// Stored beside clientid as a separate copy; changing either one does not update the other.
	@Column(name="clientname")
	private String clientname; //客户名称
	
	@Column(name="accountid")
	private Long accountid; //银行账户id
	
	// Like clientname, a copy kept next to accountid and never refreshed from it here.
	@Column(name="accountcont")
	private String accountcont; //银行账户
	
	@Column(name="amount")
	private BigDecimal amount; //金额
	
	// Every new instance starts at 100, and because the value is non-null, dynamic insert always
	// writes this column unless setLessrate(null) is called first.
	@Column(name="lessrate")
	private BigDecimal lessrate = new BigDecimal(100); //折数
	
	// No default, so a new record keeps null here and dynamic insert leaves the column out;
	// arithmetic on it must allow for null.
	@Column(name="otherfee")
	private BigDecimal otherfee; //其他费用
	
	@Column(name="currency",length=10)
	private String currency; //币种
	
	// The setter accepts any string; the length of 1 matters only where the schema is generated
	// from these annotations.
	@Column(name="rptype",length=1)
	private String rptype; //收付类型(R-应收 P-应付)
	
	@Column(name="billtype",length=1)
	private String billtype; //账单类型(I-应收应付 A-只收 O-只付)
	
	@Column(name="notesdesc")
	private String notesdesc; //开支票人 或 打款时跟帐的费用编号
	
	@Column(name="remarks")
	private String remarks; //其它相关信息
	
	// Single-character string flag, unlike the Boolean flags islock, isagent and isdelete; its
	// values are not checked here.
	@Column(name="isconfirmed",length=1)
	private String isconfirmed; //是否已确认
	
	@Column(name="confirmdesc")
	private String confirmdesc; //确认备注
	
	@Column(name="isprinted",length=1)
	private String isprinted; //是否打印
	
	@Column(name="printremark")
	private String printremark; //打印次数，如果要打印,以逗号','相连
	
	// Starts as false so the non-null column is supplied on every insert; setIsdelete(null) would
	// drop it from a dynamic insert.
	@Column(name="isdelete",nullable=false)
	private Boolean isdelete = false; //删除标记
	
	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name ="inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name ="updatetime", length = 29)
	private Date updatetime;
	
	// Plain id value with no mapped relation, so setting it does not check that the referenced
	// record exists.
	@Column(name="reportid")
	private Long reportid;//对账或折扣ID
	
	@Column(name="rpdate",length=13)
	private Date rpdate;//对账或折扣日期
	
	// Stored, not derived: nothing in this class recomputes it when amount or otherfee change, so
	// it keeps its last set value.
	@Column(name="amountwfremaind")
	private BigDecimal amountwfremaind; //剩余金额（金额-其他费用-明细中已用金额）
	
	@Column(name="bankid")
	private Long bankid; //信用银行ID
	
	@Column(name="chequeno",length=30)
	private String chequeno;	//支票编号
	
	@Column(name="chequeenddate",length=13)
	private Date chequeenddate;	//支票到期日
	
	/**
	 * 对账锁定
	 */
	@Column(name="islock")
	private Boolean islock;
	
	// locktime and locker are set independently of islock, with nothing here keeping the three in
	// step; islock and isagent have no default, so on a new record they stay null and unboxing
	// them throws NullPointerException.
	@Column(name = "locktime", length = 29)
	private Date locktime;
	
	@Column(name = "locker", length = 100)
	private String locker;

	//是否代理
	@Column(name="isagent")
	private Boolean isagent;
	
	//代理集团编号
	@Column(name="agentcorpid")
	private Long agentcorpid;

	public Long getCorpid() {
		return corpid;
	}

	public void setCorpid(Long corpid) {
		this.corpid = corpid;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getActpayrecno() {
		return actpayrecno;
	}

	public void setActpayrecno(String actpayrecno) {
		this.actpayrecno = actpayrecno;
	}

	public Date getActpayrecdate() {
		return actpayrecdate;
	}

	public void setActpayrecdate(Date actpayrecdate) {
		this.actpayrecdate = actpayrecdate;
	}

	public Long getClientid() {
		return clientid;
	}

	public void setClientid(Long clientid) {
		this.clientid = clientid;
	}

	public String getClientname() {
		return clientname;
	}

	public void setClientname(String clientname) {
		this.clientname = clientname;
	}

	public Long getAccountid() {
		return accountid;
	}

	public void setAccountid(Long accountid) {
		this.accountid = accountid;
	}

	public String getAccountcont() {
		return accountcont;
	}

	public void setAccountcont(String accountcont) {
		this.accountcont = accountcont;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getRptype() {
		return rptype;
	}

	public void setRptype(String rptype) {
		this.rptype = rptype;
	}

	public String getBilltype() {
		return billtype;
	}

	public void setBilltype(String billtype) {
		this.billtype = billtype;
	}

	public String getNotesdesc() {
		return notesdesc;
	}

	public void setNotesdesc(String notesdesc) {
		this.notesdesc = notesdesc;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getIsconfirmed() {
		return isconfirmed;
	}

	public void setIsconfirmed(String isconfirmed) {
		this.isconfirmed = isconfirmed;
	}

	public String getConfirmdesc() {
		return confirmdesc;
	}

	public void setConfirmdesc(String confirmdesc) {
		this.confirmdesc = confirmdesc;
	}

	public String getIsprinted() {
		return isprinted;
	}

	public void setIsprinted(String isprinted) {
		this.isprinted = isprinted;
	}

	public String getPrintremark() {
		return printremark;
	}

	public void setPrintremark(String printremark) {
		this.printremark = printremark;
	}

	public Boolean getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Boolean isdelete) {
		this.isdelete = isdelete;
	}

	public String getInputer() {
		return inputer;
	}

	public void setInputer(String inputer) {
		this.inputer = inputer;
	}

	public Date getInputtime() {
		return inputtime;
	}

	public void setInputtime(Date inputtime) {
		this.inputtime = inputtime;
	}

	public String getUpdater() {
		return updater;
	}

	public void setUpdater(String updater) {
		this.updater = updater;
	}

	public Date getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

	public Long getReportid() {
		return reportid;
	}

	public void setReportid(Long reportid) {
		this.reportid = reportid;
	}

	public Date getRpdate() {
		return rpdate;
	}

	public void setRpdate(Date rpdate) {
		this.rpdate = rpdate;
	}

	public BigDecimal getAmountwfremaind() {
		return amountwfremaind;
	}

	public void setAmountwfremaind(BigDecimal amountwfremaind) {
		this.amountwfremaind = amountwfremaind;
	}

	public Long getBankid() {
		return bankid;
	}

	public void setBankid(Long bankid) {
		this.bankid = bankid;
	}

	public String getChequeno() {
		return chequeno;
	}

	public void setChequeno(String chequeno) {
		this.chequeno = chequeno;
	}

	public Date getChequeenddate() {
		return chequeenddate;
	}

	public void setChequeenddate(Date chequeenddate) {
		this.chequeenddate = chequeenddate;
	}

	public BigDecimal getOtherfee() {
		return otherfee;
	}

	public void setOtherfee(BigDecimal otherfee) {
		this.otherfee = otherfee;
	}

	public BigDecimal getLessrate() {
		return lessrate;
	}

	public void setLessrate(BigDecimal lessrate) {
		this.lessrate = lessrate;
	}

	public Boolean getIslock() {
		return islock;
	}

	public void setIslock(Boolean islock) {
		this.islock = islock;
	}

	public Date getLocktime() {
		return locktime;
	}

	public void setLocktime(Date locktime) {
		this.locktime = locktime;
	}

	public String getLocker() {
		return locker;
	}

	public void setLocker(String locker) {
		this.locker = locker;
	}

	public Boolean getIsagent() {
		return isagent;
	}

	public void setIsagent(Boolean isagent) {
		this.isagent = isagent;
	}

	//未设置时默认为0
	public Long getAgentcorpid() {
		// Replaces a null field with 0 in place, so callers never see null. Hibernate reads this
		// entity's fields directly, as the mapping sits on fields, so a managed instance loaded
		// with agentcorpid NULL becomes dirty after this call, and the next flush writes 0 to the
		// column.
		if (agentcorpid == null) {
			agentcorpid = 0L;
		}
		return agentcorpid;
	}

	// Accepts null, which the getter turns into 0 on its next call.
	public void setAgentcorpid(Long agentcorpid) {
		this.agentcorpid = agentcorpid;
	}
	
}
