/*
 * Hibernate entity for fina_actpayrec_sum, holding amount, other-fee, offset and remaining-balance
 * totals plus cheque data for a FinaActpayrec record. It links to that record only through the
 * plain actpayrecid value. Nothing here computes the totals, so they change only when set.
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

@Table(name="fina_actpayrec_sum")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert=true,dynamicUpdate=true)
@SequenceGenerator(name="seq_id", sequenceName="seq_id")
@GenericGenerator(name="idStrategy",strategy="native",parameters= {@Parameter(name="sequence",value="seq_id")})
public class FinaActpayrecSum implements Serializable{

	// Uses the same native strategy and seq_id sequence as FinaActpayrec, so where the dialect
	// uses sequences both tables draw ids from one sequence.
	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;
	
	@Column(name="actpayrecid")
	private Long actpayrecid; //实收付id
	
	// rp and cyid carry the same meaning as rptype and currency on FinaActpayrec under different
	// names; nothing copies values across automatically.
	@Column(name="rp")
	private String rp; //收付类型(R-应收 P-应付)
	
	@Column(name="cyid")
	private String cyid; //币种
	
	@Column(name="amt")
	private BigDecimal amt; //金额
	
	@Column(name="amtother")
	private BigDecimal amtother; //其他费用
	
	@Column(name="amtback")
	private BigDecimal amtback; //反冲
	
	// Stored as given; it is not recomputed from amt, amtother or amtback.
	@Column(name="amtrest")
	private BigDecimal amtrest; //余额
	
	@Column(name="bankid")
	private Long bankid; //信用银行ID
	
	// No length limit here, unlike the 30-character chequeno column on FinaActpayrec.
	@Column(name="chequeno")
	private String chequeno;	//支票编号
	
	@Column(name="chequeenddate")
	private Date chequeenddate;	//支票到期日
	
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

	public String getRp() {
		return rp;
	}

	public void setRp(String rp) {
		this.rp = rp;
	}

	public String getCyid() {
		return cyid;
	}

	public void setCyid(String cyid) {
		this.cyid = cyid;
	}

	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public BigDecimal getAmtother() {
		return amtother;
	}

	public void setAmtother(BigDecimal amtother) {
		this.amtother = amtother;
	}

	public BigDecimal getAmtrest() {
		return amtrest;
	}

	public void setAmtrest(BigDecimal amtrest) {
		this.amtrest = amtrest;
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

	public BigDecimal getAmtback() {
		return amtback;
	}

	public void setAmtback(BigDecimal amtback) {
		this.amtback = amtback;
	}
}
