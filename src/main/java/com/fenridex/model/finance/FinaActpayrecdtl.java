/*
 * Hibernate entity for fina_actpayrecdtl, one detail line tying a FinaActpayrec record to a
 * receivable or payable entry. It refers to both only through plain id values, actpayrecid and
 * arapid, with no mapped relation. Each line holds an amount in its original currency and one in
 * the base currency, with the two currencies and the rate. The class stores these as given and
 * converts nothing.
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

@Table(name="fina_actpayrecdtl")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert=true,dynamicUpdate=true)
@SequenceGenerator(name="seq_id", sequenceName="seq_id")
@GenericGenerator(name="idStrategy",strategy="native",parameters= {@Parameter(name="sequence",value="seq_id")})
public class FinaActpayrecdtl implements Serializable{

	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;
	
	// Stored on each line as well as on the header; setting one does not update the other.
	@Column(name="corpid")
	private Long corpid;
	
	@Column(name="actpayrecid")
	private Long actpayrecid; //实收付id
	
	@Column(name="arapid")
	private Long arapid; //财务应收应付编号
	
	@Column(name="currencyfm",length=10)
	private String currencyfm; //原币种
	
	@Column(name="currencyto",length=10)
	private String currencyto; //折算币种
	
	// xrate, amountwf and amountrp are independent fields; changing the rate or the amount leaves
	// amountrp at its last set value.
	@Column(name="xrate")
	private BigDecimal xrate; //汇率
	
	// One-character code whose values are not checked here.
	@Column(name="xtype",length=1)
	private String xtype; //汇率浮动方式代表汇率对应内容
	
	@Column(name="amountwf")
	private BigDecimal amountwf; //金额
	
	@Column(name="amountrp")
	private BigDecimal amountrp; //金额(本位币)
	
	// Kept apart from the header's rpdate; nothing here copies one to the other.
	@Column(name="rpdate",length=13)
	private Date rpdate;//对账或折扣日期

	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name ="inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name ="updatetime", length = 29)
	private Date updatetime;
	
	// No default, unlike FinaActpayrec.isdelete, which starts false; a new line leaves it null, so
	// dynamic insert omits the column, getIsdelete() returns null, and a test like if
	// (getIsdelete()) throws NullPointerException on unboxing.
	@Column(name = "isdelete")
	private Boolean isdelete;

	// No length or value check in this mapping.
	@Column(name = "feetype")
	private String feetype;
	
	public Long getCorpid() {
		return corpid;
	}

	public void setCorpid(Long corpid) {
		this.corpid = corpid;
	}

	public String getXtype() {
		return xtype;
	}

	public void setXtype(String xtype) {
		this.xtype = xtype;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getActpayrecid() {
		return actpayrecid;
	}

	public void setActpayrecid(Long actpayrecid) {
		this.actpayrecid = actpayrecid;
	}

	public Long getArapid() {
		return arapid;
	}

	public void setArapid(Long arapid) {
		this.arapid = arapid;
	}

	public String getCurrencyfm() {
		return currencyfm;
	}

	public void setCurrencyfm(String currencyfm) {
		this.currencyfm = currencyfm;
	}

	public String getCurrencyto() {
		return currencyto;
	}

	public void setCurrencyto(String currencyto) {
		this.currencyto = currencyto;
	}

	public BigDecimal getXrate() {
		return xrate;
	}

	public void setXrate(BigDecimal xrate) {
		this.xrate = xrate;
	}

	public BigDecimal getAmountwf() {
		return amountwf;
	}

	public void setAmountwf(BigDecimal amountwf) {
		this.amountwf = amountwf;
	}

	public BigDecimal getAmountrp() {
		return amountrp;
	}

	public void setAmountrp(BigDecimal amountrp) {
		this.amountrp = amountrp;
	}

	public Date getRpdate() {
		return rpdate;
	}

	public void setRpdate(Date rpdate) {
		this.rpdate = rpdate;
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

	public Boolean getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Boolean isdelete) {
		this.isdelete = isdelete;
	}

	public String getFeetype() {
		return feetype;
	}

	public void setFeetype(String feetype) {
		this.feetype = feetype;
	}
	
}
